/*
 * Holds an optional function from Context to display text, which resolve invokes. Icu builds that
 * function from a string resource formatted with a named quantity argument, and Custom receives it
 * directly.
 */
package ru.lorrevio.client.v3.ui.common.value

import android.content.Context
import androidx.annotation.StringRes
import ru.lorrevio.client.v2.view.formatIcu

sealed class DenominationString(
    val builder: ((Context) -> String)?
) {
    class Simple private constructor() : DenominationString(null)

    class Icu(@StringRes resId: Int, quantity: Int, name: String) : DenominationString(
        { context -> formatQuantity(resId, name, quantity, context) }
    ) {
        companion object {
            private fun formatQuantity(resId: Int, name: String, quantity: Int, context: Context): String {
                return context.resources.formatIcu(resId, name to quantity)
            }
        }
    }

    class Custom(builder: (Context) -> String) : DenominationString(builder)

    class Quantity private constructor() : DenominationString(null)

    /**
     * Throws NullPointerException when builder is null, as it is for Simple and Quantity, whose
     * private constructors stop other code from creating them.
     */
    fun resolve(context: Context): String {
        return builder!!.invoke(context)
    }

}
