/*
 * The two states the chat screen switches on: loading, or ready.
 */
package ru.lorrevio.client.v3.ui.edna

sealed class  EdnaUiState {

    data object Loading : EdnaUiState()

    data object Data : EdnaUiState()
}
