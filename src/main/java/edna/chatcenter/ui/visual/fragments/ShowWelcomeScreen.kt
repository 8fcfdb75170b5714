/*
 * Shows the welcome view only when requested and the error layout is not visible; otherwise the
 * welcome view is set to gone and takes no space.
 */
package edna.chatcenter.ui.visual.fragments

import android.view.View
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.utils.isNotVisible

private class ShowWelcomeScreen(private val show: Boolean) : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        binding.welcome.visibility =
            if (show && binding.chatErrorLayout.errorLayout.isNotVisible()) View.VISIBLE else View.GONE
    }
}
