/*
 * The screen is either initializing or showing a completion progress value with its list items.
 */
package ru.lorrevio.client.v3.ui.account.compose

sealed class AccountScreenState {

    data object Initialization : AccountScreenState()

    data class Default(
        val completionProgress: Int,
        val listItems: List<AccountListItem>,
    ) : AccountScreenState()
}
