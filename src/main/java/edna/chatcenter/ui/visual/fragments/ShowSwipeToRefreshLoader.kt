/*
 * Starts the swipe-to-refresh loading indicator on the chat binding by setting its refreshing
 * flag.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding

internal object ShowSwipeToRefreshLoader : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        binding.swipeRefresh.isRefreshing = true
    }
}
