/*
 * Collects search query strings from the state flow and hands each one to a collector bound to the
 * chat binding; it suspends until cancelled.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun collectSearchQueries(
    searchQueryChannel: MutableStateFlow<String>,
    binding: EccFragmentChatBinding,
) {
    searchQueryChannel
        .collect(
            ChatFragmentSearchCollector(binding),
        )
}
