/*
 * Screen states: Initializing until causes load, then Default with the cause list, the chosen id,
 * the button text resource and the sending flag.
 */
package ru.lorrevio.client.v3.ui.complain

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
sealed class ComplaintViewState {
    /**
     * One selectable cause; its id is matched against choosenComplaintId and passed to complain.
     */
    @Immutable
    data class ComplaintVO(
        val name: String,
        val isReal: Boolean,
        val id: Int,
    )
    data object Initializing : ComplaintViewState()
    data class Default(
        val complaints: List<ComplaintVO>,
        val choosenComplaintId: Int?,
        @StringRes val buttonTextRes: Int,
        val isSending: Boolean,
    ) : ComplaintViewState()
}
