/*
 * Runs a call screen. Actions that need a runtime permission are parked as a pending action in
 * `CallActionHandler`. After the permission request, a grant performs that action and a cancel
 * discards it. Microphone, speaker, video, camera, renderer and operation-result commands pass
 * straight to `CallInteractor`. Conversation, opponent, own and video states from the interactor
 * are observed on the presenter's lifecycle and pushed to `CallStateView`. Picture-in-picture is
 * entered with an aspect ratio clamped to the platform's limits. Where the app op is not allowed,
 * the settings screen opens instead.
 */
package ru.lorrevio.client.v3.mvp.call.presenter

import android.Manifest
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.util.Rational
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.interactors.PermissionsInteractor
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.ui.call.CallAction
import ru.lorrevio.client.v3.ui.call.widgets.TextureViewRenderer
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import unnamed.CallActionHandler
import unnamed.CallInteractor
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.DefaultNotification
import unnamed.CallScreenView
import unnamed.CallStateView
import unnamed.CallViewContract
import unnamed.Logger

class CallViewPresenter(
    view: CallScreenView,

    private val callInteractor: CallInteractor,

    private val navigator: Navigator,

    private val noticeInteractor: NoticeInteractor
) : BaseLifecyclePresenter<CallScreenView>(view), CallViewContract {

    companion object

    /**
     * Null when the view had no activity at first attach. Permission-gated actions then stay
     * pending with no request made.
     */
    private var permissionsInteractor: PermissionsInteractor? = null

    /**
     * Taken from the view at construction, so the view must already provide its handler and state
     * view when the presenter is built.
     */
    private val callActionHandler: CallActionHandler = view.getActionHandler()

    private val callStateView: CallStateView = view.getStateView()

    private val permissionCallback =  object : PermissionsInteractor.Callback {

        override fun onOpenSettings() {
            Logger.log(this@CallViewPresenter, "Open settings to set permissions.")
        }

        override fun onGranted() {
            Logger.log(this@CallViewPresenter, "Permissions are granted.")
            notifyCallStarted()
        }

        override fun onCanceled() {
            Logger.logError(this@CallViewPresenter, "Failed to get Audio Call permissions.")
            notifyCallCancelled()
        }
    }

    /**
     * The `isFirstAttach` guard makes the four state observers register once; repeated attaches
     * would otherwise add duplicate observers.
     */
    override fun onInit() {
        if (isFirstAttach) {
            view.getActivity()?.let {
                permissionsInteractor = PermissionsInteractor(it, navigator, view, stateRegistryOwner, permissionCallback)
            }
            subscribeToStates()
        }
    }

    /**
     * Making and answering a call both need only `RECORD_AUDIO`, while `startVideo` needs only
     * `CAMERA`.
     */
    override fun makeCall() {
        requestPermissionFor(CallAction.MAKE_CALL, Manifest.permission.RECORD_AUDIO)
    }

    override fun answerCall() {
        requestPermissionFor(CallAction.ANSWER_CALL, Manifest.permission.RECORD_AUDIO)
    }

    override fun startVideo() {
        requestPermissionFor(CallAction.START_VIDEO, Manifest.permission.CAMERA)
    }

    /**
     * The pending action is stored before the request, so the callback knows what to perform or
     * cancel. A later call replaces the action while the first request is still open.
     */
    override fun requestPermissionFor(action: CallAction, permission: String) {
        callActionHandler.setPendingAction(action)
        val lst = listOf(permission)
        permissionsInteractor?.requestPermissions(lst, false)
    }

    private fun notifyCallStarted() {
        callActionHandler.performPendingAction()
    }

    private fun notifyCallCancelled() {
        callActionHandler.cancelPendingAction()
    }

    override fun toggleMicrophone() {
        callInteractor.toggleMicrophone()
    }

    override fun toggleSpeaker() {
        callInteractor.toggleSpeaker()
    }

    override fun showNotice(notice: DefaultNotification) {
        view.getActivity()?.let {
            noticeInteractor.showNoticeWithListener(it, notice)
        }
    }

    override fun endCall() {
        callInteractor.endCall()
    }

    override fun declineCall() {
        callInteractor.declineCall()
    }

    /**
     * `completeOperation` takes the conversation id first, so the arguments are reordered here;
     * `onOperationFailed` does the same.
     */
    override fun onOperationCompleted(operationId: Int, conversationId: String) {
        callInteractor.completeOperation(conversationId, operationId)
    }

    override fun switchRenderer(viewId: Int) {
        callInteractor.switchRenderer(viewId)
    }

    override fun toggleVideo() {
        callInteractor.toggleVideo()
    }

    override fun onOperationFailed(operationId: Int, conversationId: String) {
        callInteractor.failOperation(conversationId, operationId)
    }

    override fun enterPictureInPicture() {
        // Only an activity is required here; the check inside opens the settings when
        // picture-in-picture is turned off for the app.
        if (view.getActivity() != null) {
            view.getActivity()?.let { activity ->
                if (isPictureInPictureSupported()) {
                    try {
                        // Starts from the screen size in dp and changes only the height to bring
                        // the ratio inside 1:2.39 to 2.39:1. For example, 400×100 gives a ratio of
                        // 4. The height then becomes ceil(400/2.39) = 168, and 400/168 ≈ 2.381. A
                        // tall 360×1000 screen gives 0.36, so the height becomes
                        // (360/0.41841).toInt() = 860, and 360/860 ≈ 0.4186.
                        val properties = activity.resources.configuration
                        val width = properties.screenWidthDp
                        var height = properties.screenHeightDp
                        when {
                            Rational(width, height).toDouble() > 2.39 -> {
                                height = Math.ceil(width / 2.39).toInt()
                            }
                            Rational(width, height).toDouble() < 0.41841 -> {
                                height = (width / 0.41841).toInt()
                            }
                        }
                        val rational = Rational(width, height)
                        // Creates the builder for Picture in Picture.
                        val builder = PictureInPictureParams.Builder()
                            .setAspectRatio(rational)

                        // This is where we enter Picture in Picture
                        activity.enterPictureInPictureMode(builder.build())
                    } catch (e: IllegalStateException) {
                        // A failure to enter picture-in-picture is only logged; the call screen
                        // stays as it was.
                        Logger.logError(this, "Error while trying to go into pip mode: $e")
                    }
                } else {
                    // Reached when the app op check says picture-in-picture is not allowed for
                    // this package.
                    navigator.openPictureInPictureSettings(view, activity.packageName)
                }
            }
        }
    }

    override fun switchCamera() {
        callInteractor.switchCamera()
    }

    override fun setRenderers(renders: List<TextureViewRenderer>) {
        callInteractor.setRenderers(renders)
    }

    /**
     * Binds the interactor to this presenter's lifecycle when the owner reaches ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public fun onCreate() {
        callInteractor.bindLifecycle(lifecycle)
    }

    /**
     * Each observer is tied to `lifecycle`, so updates reach `CallStateView` only while that
     * lifecycle is active and stop when it is destroyed.
     */
    private fun subscribeToStates() {
        callInteractor.getConversationState().observe(lifecycle) {
            Logger.log(this, "CONVERSATION STATE = $it")
            callStateView.showConversationState(it)
        }
        callInteractor.getOpponentState().observe(lifecycle) {
            Logger.log(this, "OPPONENT STATE = $it")
            callStateView.showOpponentState(it)
        }
        callInteractor.getMyState().observe(lifecycle) {
            Logger.log(this, "MY STATE = $it")
            callStateView.showMyState(it)
        }
        callInteractor.getVideoState().observe(lifecycle) {
            Logger.log(this, "VIDEO RENDERS STATE = $it")
            callStateView.showVideoState(it)
        }
    }

    /**
     * Returns false without an activity. From API 29 it uses `unsafeCheckOpNoThrow`, and on API
     * 26–28 `checkOpNoThrow`. Only `MODE_ALLOWED` counts as supported; ignored, errored or default
     * modes return false.
     */
    private fun isPictureInPictureSupported(): Boolean {
        if (view.getActivity() == null) {
            return false
        }
        val mode = view.getActivity()
        val manager: AppOpsManager = mode
            ?.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

        return if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            // The picture-in-picture app op only exists since API 26.
            true
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            (manager.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                android.os.Process.myUid(),
                mode!!.packageName
            ) == AppOpsManager.MODE_ALLOWED)
        } else {
            (manager.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                android.os.Process.myUid(),
                mode!!.packageName
            ) == AppOpsManager.MODE_ALLOWED)
        }
    }

}
