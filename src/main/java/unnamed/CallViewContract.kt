/*
 * Declares the commands the call controls send their presenter: placing, answering, declining and
 * ending calls, audio and video toggles, renderer and camera switches, permission requests,
 * notices and the outcome of operations.
 */
package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.ui.call.CallAction
import ru.lorrevio.client.v3.ui.call.widgets.TextureViewRenderer
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.DefaultNotification

/**
 * The call controls' presenter as the screen sees it.
 */
interface CallViewContract : ILifecyclePresenter {
    fun onInit()

    fun makeCall()

    fun answerCall()

    fun startVideo()

    fun requestPermissionFor(action: CallAction, permission: String)

    fun toggleMicrophone()

    fun toggleSpeaker()

    fun showNotice(notice: DefaultNotification)

    fun endCall()

    fun declineCall()

    /**
     * The operation id comes first and the conversation id second, the reverse of
     * CallInteractor.completeOperation; onOperationFailed uses the same order as this method.
     */
    fun onOperationCompleted(operationId: Int, conversationId: String)

    fun switchRenderer(viewId: Int)

    fun toggleVideo()

    fun onOperationFailed(operationId: Int, conversationId: String)

    fun enterPictureInPicture()

    fun switchCamera()

    fun setRenderers(renders: List<TextureViewRenderer>)
}
