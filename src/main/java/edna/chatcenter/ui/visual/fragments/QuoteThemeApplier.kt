/*
 * Styles the quote header, text and duration views and the unread-messages-up counter with the
 * chat flow theme, read from the global ContextHolder context and passed view by view to the
 * controller's view fabric.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece

internal class QuoteThemeApplier(private val fragment: ChatFragment) : Function1<EccFragmentChatBinding, Unit> {
    override fun invoke(binding: EccFragmentChatBinding) {
        // Destructuring takes quoteView's first three components in declaration order, so they
        // must stay header, text, duration.
        val (headerStyle, textStyle, durationStyle) = getFlows(ContextHolder.context).chatFlow.quoteView
        fragment.chatController.viewFabric.apply(ViewWorkPiece(binding.quoteHeader, headerStyle),
                ViewWorkPiece(binding.quoteText, textStyle),
                ViewWorkPiece(binding.quoteDuration, durationStyle))
        fragment.chatController.viewFabric.apply(ViewWorkPiece(binding.unreadMsgUpButtonCount, getFlows(ContextHolder.context).chatFlow.unreadMessagesCountUp))
    }
}
