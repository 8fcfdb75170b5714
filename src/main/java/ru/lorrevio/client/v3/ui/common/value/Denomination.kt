/*
 * Describes the unit shown after a quantity as a sealed set of cases, each wrapping a
 * DenominationString, and resolve turns it into text using an Android Context. Days formats a
 * plural-aware string resource with the count, while Currency derives a symbol from a currency
 * code.
 */
package ru.lorrevio.client.v3.ui.common.value

import android.content.Context
import ru.lorrevio.client.R

sealed class Denomination(
    val provider: DenominationString
) {

    class Days(value: Int) : Denomination(
        DenominationString.Icu(R.string.icu_day_quantity, value, "days")
    )

    class Currency(currencyCode: String) : Denomination(
        DenominationString.Custom { context -> formatCurrencySymbol(currencyCode, context) }
    ) {

        companion object {
            // Uses the single-character currency symbol when available, otherwise the code itself
            private fun formatCurrencySymbol(code: String, context: Context): String {
                // Only three-letter codes are looked up. A one-character ICU symbol is used as it
                // is, while a longer symbol, a code ICU rejects (caught below) or a two-letter
                // code such as "US" falls back to the code itself.
                return if (code.length == 3) {
                    try {
                        android.icu.util.Currency
                            .getInstance(code)
                            .symbol
                            .takeIf { it.length == 1 }
                            .orEmpty()
                            .ifEmpty { code }
                    } catch (e: Exception) {
                        code
                    }
                } else {
                    code
                }
            }

        }
    }

    fun resolve(context: Context): String {
        return provider.resolve(context)
    }
}
