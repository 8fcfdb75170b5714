package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.utils.hideKeyboard

/**
 * Action to hide the keyboard from the input edit text and search bar.
 */
internal object HideKeyboardAction : (EccFragmentChatBinding) -> Unit {

    /**
     * Hides the keyboard for the input edit text and search bar.
     *
     * @param runOnUiThread binding of the chat fragment.
     */
    override fun invoke(runOnUiThread: EccFragmentChatBinding) {

        // The keyboard is hidden from both fields, because either one may hold the focus.
        val inputEditView = runOnUiThread.inputEditView
        inputEditView.hideKeyboard()
        val searchBar = runOnUiThread.searchBar
        searchBar.hideKeyboard()
    }
}
