package ru.lorrevio.client.v3.domain.interactors.stream

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.core_module.comet.CometChannelDataBinder
import ru.lorrevio.client.model.api.Glyph
import ru.lorrevio.client.model.api.IDiamondsBalance
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.IStreamBalance
import ru.lorrevio.client.model.api.IStreamBanned
import ru.lorrevio.client.model.api.IStreamComment
import ru.lorrevio.client.model.api.IStreamFullInfo
import ru.lorrevio.client.model.api.IStreamGlyph
import ru.lorrevio.client.model.api.IStreamGlyphCount
import ru.lorrevio.client.model.api.IStreamStatus
import ru.lorrevio.client.model.api.IStreamUserComment
import ru.lorrevio.client.model.api.IStreamViewersInfo
import ru.lorrevio.client.model.api.ISuspiciousness
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.model.api.StreamStatus
import ru.lorrevio.client.model.api.v6.comet.content.streams.StreamDeleteComment
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import unnamed.CommentList
import unnamed.Logger
import unnamed.StateFlowBool

/**
 * Comet events of the open stream, spread over one live value per kind: comments (with viewer
 * joins and gifts), glyphs, the glyph total, viewers count, diamonds balance, stream status,
 * suspiciousness and bans. The channel data follows [streamInfo]: it is bound while observing is
 * on, between [startObserving] and [stopObserving].
 *
 * @param isViewer true on the viewer's screen, false on the streamer's; only a viewer can be
 * ignored (banned) by the stream.
 */
class StreamSocketInteractor(
    private val isViewer: Boolean,
    private val streamInfo: StateFlowBool<IStreamFullInfo>,
    private val cometChannelDataBinder: CometChannelDataBinder,
    private val accountGateway: AccountGateway,
    private val sessionSettingsGateway: SessionSettingsGateway,
) {

    val subscription = StateFlowBool<CommentList>()
    val glyphs = StateFlowBool<Glyph>()
    val glyphCount = StateFlowBool<Long>()
    val viewersCount = StateFlowBool<Int>()
    val diamondsBalance = StateFlowBool<Int>()
    val streamStatus = StateFlowBool<StreamStatus>()
    val suspicious = StateFlowBool<Boolean>()
    val ignored = StateFlowBool<Boolean>(false)

    /** Ban events of the stream; each one ends the streamer's broadcast screen. */
    val commentList = StateFlowBool<IStreamBanned>()

    private val comments = ArrayList<IStreamComment>()
    private var channelData: LiveData<IMessengerContent>? = null
    private val contentObserver = Observer<IMessengerContent> { onContent(it) }

    fun startObserving(accessType: StreamAccessType) {
        if (channelData != null) return
        Logger.debug(this, "Observe stream events, access $accessType, user ${accountGateway.userId}")
        @Suppress("UNCHECKED_CAST")
        channelData = cometChannelDataBinder.bindChannelData(
            streamInfo as LiveData<Any>,
            ChannelDataProcessAlgorithm.RESTRICT_ON_CONNECT
        ).also { it.observeForever(contentObserver) }
    }

    fun stopObserving() {
        channelData?.removeObserver(contentObserver)
        channelData = null
    }

    private fun onContent(content: Any) {
        when (content) {
            is IStreamGlyph -> glyphs.dispatch(content.glyph)
            is IStreamGlyphCount -> glyphCount.dispatch(content.glyphCount)
            is IStreamStatus -> streamStatus.dispatch(content.status)
            is ISuspiciousness -> suspicious.dispatch(content.isSuspicious)
            is IDiamondsBalance -> diamondsBalance.dispatch(content.diamonds)
            is IStreamBalance -> diamondsBalance.dispatch(content.balance.toInt())
            is IStreamBanned -> {
                if (isViewer) ignored.dispatch(true)
                commentList.dispatch(content)
            }
            is IStreamViewersInfo -> {
                viewersCount.dispatch(content.total)
                if (content.isJoined) addComment(content)
            }
            is IStreamUserComment -> addComment(content)
            is StreamDeleteComment -> {
                comments.removeAll { it is IStreamUserComment && it.id.toString() in content.ids }
                publishComments()
            }
        }
    }

    private fun addComment(comment: IStreamComment) {
        comments.add(comment)
        // Only the latest comments are kept, as the list shows them.
        while (comments.size > MAX_COMMENTS) comments.removeAt(0)
        publishComments()
    }

    private fun publishComments() {
        subscription.dispatch(CommentList(ArrayList(comments), null))
    }

    companion object {
        private const val MAX_COMMENTS = 200
    }
}
