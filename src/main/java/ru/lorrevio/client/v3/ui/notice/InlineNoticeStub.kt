/*
 * A FrameLayout hosts a Compose view that draws NoticeContainer only while visibleFlow is true.
 * The content is read from noticeState. showNotice fills noticeState from a NoticeFormInfo, stores
 * the listener and makes the view visible. A click on the primary or aux button first notifies the
 * listener, then copies the notice's blocking flag into statusFlag and hides the view after a
 * delay. getStatusAndReset lets the owner read that flag once. onVisibilityChanged is called after
 * each show and each hide.
 */
package ru.lorrevio.client.v3.ui.notice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import kotlinx.coroutines.flow.MutableStateFlow

import ru.lorrevio.client.R
import ru.lorrevio.client.util.delayOnView
import ru.lorrevio.client.v2.network.api.data.notice.ActionButton
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.supportComposeView

class InlineNoticeStub @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by bindNotice after a button click, and cleared by getStatusAndReset.
     */
    private var statusFlag = false
    /**
     * The last non-null notice given to showNotice. The click handlers use it to decide the
     * blocking status.
     */
    private var currentNotice: NoticeFormInfo? = null
    private var listener: UniNoticeView.Listener? = null
    /**
     * Starts empty with loading true; showNotice switches loading off once real content
     * arrives.
     */
    private val noticeState: MutableStateFlow<NoticeContainerScreenState> = MutableStateFlow(
        NoticeContainerScreenState(false, null, null, null, null, null, null, loading = true)
    )
    /**
     * While false, renderContent composes nothing, so the notice disappears without its state
     * being cleared.
     */
    private val visibleFlow = MutableStateFlow(false)

    @Composable
    private fun renderContent() {
        val visible = visibleFlow.collectAsState()
        if (visible.value) {
            // noticeState is collected only inside the visible branch, so a hidden stub does not
            // subscribe to it.
            val stateNotice = noticeState.collectAsState()
            NoticeContainer(
                screenState = stateNotice.value,
                packingStyle = PackingStyle.PACKED_CENTER,
                onActionBtnClicked = { onPrimaryAction(it) },
                onAuxBtnClicked = { onAuxAction(it) },
                onLinkClicked = { onLinkClick(it) }
            )
        }
    }

    /**
     * The listener is notified before bindNotice schedules the hide. If no notice was ever shown,
     * the click does nothing beyond calling the listener.
     */
    private fun onPrimaryAction(button: ActionButton) {
        listener?.onPrimaryClick()
        currentNotice?.also { bindNotice(it) }
    }

    private fun onAuxAction(button: ActionButton) {
        listener?.onAuxiliaryClick()
        currentNotice?.also { bindNotice(it) }
    }

    /**
     * Returns false when no listener is set.
     */
    private fun onLinkClick(url: String): Boolean {
        return listener?.onUrlClick(url) ?: false
    }

    init {
        // The Compose view uses the light theme and is this layout's only child.
        val view = supportComposeView(MambaThemeType.LIGHT) { renderContent() }
        addView(view)
    }

    /**
     * The default delay is 500 ms. setHidden runs later, through delayOnView on this view.
     */
    fun hideDelayed(delayMs: Long = 500) {
        delayOnView(delayMs) { setHidden() }
    }

    private fun setHidden() {
        visibleFlow.value = false
        onVisibilityChanged?.invoke(false)
    }

    /**
     * A null value means no one is told about visibility changes.
     */
    var onVisibilityChanged: ((isVisible: Boolean) -> Unit)? = null

    /**
     * A one-shot read: after a button on a blocking notice sets the flag, the first call returns
     * true and later calls return false.
     */
    fun getStatusAndReset(): Boolean {
        val result = statusFlag
        statusFlag = false
        return result
    }

    /**
     * For a blocking notice, a button click sets statusFlag to true, and the view hides 500 ms
     * later.
     */
    private fun bindNotice(notice: NoticeFormInfo) {
        statusFlag = notice.blocking

        hideDelayed()
    }

    /**
     * A null notice leaves the state, currentNotice and listener unchanged but still makes the
     * view visible. It then shows the earlier content, or the initial loading state.
     */
    fun showNotice(notice: NoticeFormInfo?, listener: UniNoticeView.Listener?) {
        notice?.also { uniNotice ->
            currentNotice = uniNotice

            val lastState = noticeState.value
            // copy keeps any fields not listed here. The close button shows for blocking notices
            // and for the VIDEO_CALL_PROMO id. imageModel prefers the PNG URL, then the local
            // resource, and is null if neither is set.
            noticeState.value = lastState.copy(
                showCloseBtn = uniNotice.blocking || uniNotice.noticeId == NoticeId.VIDEO_CALL_PROMO.id,
                imageModel = uniNotice.imgPngUrl ?: uniNotice.localInfo?.imageRes,
                title = uniNotice.noticeTitle,
                text = uniNotice.text,
                auxText = uniNotice.auxText,
                actionBtn = uniNotice.actionButton,
                auxBtn = uniNotice.auxButton,
                loading = false
            )

            this.listener = listener
        }

        visibleFlow.value = true
        onVisibilityChanged?.invoke(true)
    }

    companion object {
        @JvmStatic
        fun findStub(root: View?): InlineNoticeStub? {
            // Returns null when root is null or when no view with R.id.inline_notice exists under
            // it.
            return root?.findViewById(R.id.inline_notice)
        }
    }
}
