/*
 * Shows a system chat message as centered, linked text in a RecyclerView row. Styling happens once
 * when the holder is created, using a ViewFabric from the service locator. Each bind resets the
 * text, its links and the tap handler from the message. A tap forwards the found deep link to the
 * client listener.
 */
package edna.chatcenter.ui.visual.holders

import android.text.SpannableString
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.main.ChatCenterUIListener
import edna.chatcenter.core.models.SystemMessage
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece
import edna.chatcenter.ui.visual.utils.UrlUtils

internal class SystemMessageViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.ecc_item_system_message,
        parent,
        false
    )
) {
    /**
     * Resolved on first use, which is the styling call in init.
     */
    private val viewFabric: ViewFabric by lazy {
        LocatorContext.locator.resolveInstance(ViewFabric::class).instance as ViewFabric
    }

    private val tvSystemMessage: TextView = itemView.findViewById(R.id.text)

    private val urlUtils: UrlUtils by lazy {
        LocatorContext.locator.resolveInstance(UrlUtils::class).instance as UrlUtils
    }

    /**
     * Runs once per holder rather than per bind, so a recycled row keeps its style without
     * reapplying it.
     */
    init {
        applyThemes()
    }

    private fun applyThemes() {
        viewFabric.apply(ViewWorkPiece(tvSystemMessage, itemView.context.getFlows().chatFlow.systemMessages.systemMessageText))
    }

    fun onBind(systemMessage: SystemMessage) {
        val stringRes = SpannableString(systemMessage.text)
        // Adds link spans for matches of the web URL pattern that UrlUtils supplies.
        LinkifyCompat.addLinks(stringRes, urlUtils.getWebUrl(), "")
        tvSystemMessage.text = stringRes
        // Web links, e-mail addresses and phone numbers only (no map addresses)
        Linkify.addLinks(tvSystemMessage, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)

        // When a deep link is found, a tap anywhere on the text opens it. Otherwise any earlier
        // listener is cleared.
        val url = urlUtils.extractDeepLink(systemMessage.text)
        if (url != null) {
            // The lambda captures this bind's url, so a recycled holder never opens a link from an
            // earlier message.
            tvSystemMessage.setOnClickListener { onUrlClick(url) }
        } else {
            tvSystemMessage.setOnClickListener(null)
        }

        // Set on every bind, so each row shows centered text.
        tvSystemMessage.gravity = Gravity.CENTER
    }

    private fun onUrlClick(url: String?) {
        if (url == null) return
        LoggerEdna.info("Произошел переход по uri: $url")
        // The listener is looked up on each tap. When none is registered, the tap is only logged.
        val clientCallbacks: ChatCenterUIListener? by lazy {
            LocatorContext.locator.resolveInstanceOrNull(ChatCenterUIListener::class)?.instance as? ChatCenterUIListener
        }
        clientCallbacks?.urlClicked(url)
    }
}
