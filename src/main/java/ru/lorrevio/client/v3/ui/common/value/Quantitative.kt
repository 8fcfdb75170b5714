/*
 * Pairs a value with its Denomination and formats both into one readable string. The number and
 * the unit are joined by a non-breaking space so they do not wrap onto separate lines. The
 * Composable getters take their Context from LocalContext, so they can only be read during
 * composition, while formatReadable serves callers outside Compose.
 */
package ru.lorrevio.client.v3.ui.common.value

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import kotlin.math.roundToLong

sealed class Quantitative<T>(
    val value: T,
    val denomination: Denomination
) {

    class Days(value: Int) : Quantitative<Int>(
        value = value,
        denomination = Denomination.Days(value)
    )

    class Money(
        value: Double,
        val currencyCode: String,
        val useNormalization: Boolean = true
    ) : Quantitative<Double>(
        value = value,
        denomination = Denomination.Currency(currencyCode)
    ) {

        override fun valueToString(): String {
            return if (useNormalization) formatValue() else super.valueToString()
        }

        // Drops the fractional part for whole amounts
        private fun formatValue(): String {
            // For example, 15.0 gives "15" and 15.5 stays "15.5"; -3.0 % 1 is -0.0, which equals
            // 0.0, so it becomes "-3".
            return if (value % 1 == 0.0) {
                value.roundToLong().toString()
            } else {
                value.toString()
            }
        }

    }

    val denominationValue: String
        @Composable get() = denomination.resolve(context = LocalContext.current)

    fun formatReadable(context: Context): String {
        return "${valueToString()}\u00a0${denomination.resolve(context)}"
    }

    val readableValue: String
        @Composable get() = formatReadable(context = LocalContext.current)

    open fun valueToString() = value.toString()

}
