/*
 * Picks the chat toolbar subtitle for a consultant, shows it in the fragment and stores it as the
 * fragment's last subtitle text.
 */
package edna.chatcenter.ui.visual.fragments

import android.content.Context
import edna.chatcenter.core.models.ConsultInfo
import edna.chatcenter.core.models.ConsultRole
import edna.chatcenter.ui.R
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.getStyleableText

private class ChatSubtitleUpdate(
    private val info: ConsultInfo,
    private val context: Context,
    private val fragment: ChatFragment
) : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        // Priority: a non-empty organization unit wins. Otherwise a non-empty role gives the bot
        // label for BOT or EXTERNAL_BOT and the working title for any other role. Otherwise it
        // uses the styled subtitle from the chat flow config, or an empty string when none is set.
        val text: String = info.organizationUnit?.takeIf { it.isNotEmpty() } ?: with(info.role) {
            if (!isNullOrEmpty()) {
                val role = ConsultRole.consultRoleFromString(info.role)
                if (ConsultRole.BOT == role || ConsultRole.EXTERNAL_BOT == role) {
                    context.getString(R.string.ecc_operator_bot)
                } else {
                    context.getString(R.string.ecc_chat_title_working)
                }
            } else {
                context.getFlows().chatFlow.navigationBar.toolbarSubtitleText.text
                    ?.let { getStyleableText(it, context) } ?: ""
            }
        }
        fragment.setTextToChatSubtitle(text)
        fragment.lastSubtitleText = text
    }
}
