package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ru.lorrevio.client.call.state.ConversationState
import ru.lorrevio.client.call.state.VideoRenderState
import ru.lorrevio.client.call.user.CallParticipant
import ru.lorrevio.client.v3.ui.call.widgets.TextureViewRenderer

/**
 * The call controls' engine as their presenter sees it: the commands of the current call, the
 * completion of its operations, and the call's states.
 */
interface CallInteractor {
    fun toggleMicrophone()

    fun toggleSpeaker()

    fun endCall()

    fun declineCall()

    fun completeOperation(conversationId: String, operationId: Int)

    fun failOperation(conversationId: String, operationId: Int)

    fun switchRenderer(viewId: Int)

    fun toggleVideo()

    fun switchCamera()

    fun setRenderers(renders: List<TextureViewRenderer>)

    fun bindLifecycle(lifecycleOwner: LifecycleOwner)

    fun getConversationState(): LiveData<ConversationState>

    fun getOpponentState(): LiveData<CallParticipant?>

    fun getMyState(): LiveData<CallParticipant?>

    fun getVideoState(): LiveData<VideoRenderState>
}
