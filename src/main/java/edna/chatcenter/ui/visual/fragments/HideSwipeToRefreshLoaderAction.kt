/*
 * Stops the pull-to-refresh spinner on the given chat binding whenever it is invoked.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding

internal object HideSwipeToRefreshLoaderAction : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        with(binding.swipeRefresh) {
            isRefreshing = false
        }
    }
}
