/*
 * Decides whether to push the user toward the photo upload screen each time the host fragment
 * resumes, and opens that screen through the navigator. initialize ties the presenter to one
 * fragment: it keeps pausedByPhoto in the fragment's saved state, observes the fragment's
 * lifecycle and routes uploadEvent to navigator.openUploadContent. On resume,
 * checkNeedAskPhotoUploader respects the next-show time kept in sessionSettingsGateway and asks
 * ProfileController for an IAskForPhoto. It then stores a new next-show time and may fire
 * uploadEvent. pausedByPhoto makes the resume that follows the upload screen skip one check.
 */
package ru.lorrevio.client.v3.domain.presenter

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import javax.inject.Inject
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.data.IAskForPhoto
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario

class PhotoUploadAbTestPresenter @Inject constructor(
    private val profileController: ProfileController,
    private val navigator: Navigator,
    private val sessionSettingsGateway: ISessionSettingsGateway
) : DefaultLifecycleObserver {

    /**
     * One-shot event with no payload. startPhotoUpload emits it, and the observer set up in
     * initialize turns it into navigation.
     */
    private val uploadEvent = NoDataEventLiveData()

    /**
     * Ушли на экран загрузки фото. Сохраняется в savedState.
     */
    private var pausedByPhoto: Boolean = false

    /**
     * Делать ли проверку при возобновлении. Задаётся в initialize.
     */
    private var checkOnResume: Boolean = true

    // region api ----------------------------------------------------------------------------------
    fun initialize(
        fragment: MvpFragment,
        checkOnResume: Boolean = true
    ) {
        this.checkOnResume = checkOnResume

        // The provider runs whenever the fragment saves its state, so the Bundle always carries
        // the current pausedByPhoto. Registering the same key twice throws, so initialize is meant
        // to run once per fragment.
        fragment.savedStateRegistry.registerSavedStateProvider(
            TAG_STATE
        ) {
            Bundle().also { CommonFragmentBundle.instance.setPausedByPhotoUploader(it, pausedByPhoto) }
        }

        // Restored state exists only after recreation and is consumed once. It must be read after
        // the fragment's registry has been restored, otherwise the registry throws.
        fragment.savedStateRegistry.consumeRestoredStateForKey(TAG_STATE)?.let {
            pausedByPhoto = CommonFragmentBundle.instance.getPausedByPhotoUploader(it)
        }

        // Without this registration onResume never runs, so no automatic check happens.
        fragment.lifecycle.addObserver(this)

        // Подписка на событие об открытии загрузчика фото.
        val fragmentRef = WeakReference(fragment)
        // The observer is bound to the fragment's lifecycle. The weak reference keeps the callback
        // from holding the fragment strongly, and a cleared reference simply drops the event.
        uploadEvent.observe(fragment) {
            fragmentRef.get()?.let { targetFragment ->
                navigator.openUploadContent(targetFragment, UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY)
            }
        }
    }

    /**
     * Откладывает следующую проверку минимум на 5 секунд.
     */
    fun onPhotoUploadClosing() {
        val currentTime = System.currentTimeMillis()
        val lastPush = sessionSettingsGateway.nextShowPhotoUploadBeggarTime
        debug("onPhotoUploadClosing \n$lastPush\n$currentTime")
        // Moves the next-show time to at least now + 5000 ms and never earlier. For example, a
        // stored time of now + 2000 becomes now + 5000, while now + 60000 is left as it is. A
        // stored time in the past also counts as less than 5000 ms ahead.
        if (lastPush - currentTime < 5000L) {
            debug("onPhotoUploadClosing 2")
            sessionSettingsGateway.nextShowPhotoUploadBeggarTime = currentTime + 5000L
        }
    }

    // endregion -----------------------------------------------------------------------------------

    // region private ------------------------------------------------------------------------------
    private fun debug(message: String) {
        logTraceGroup(LOG_MESSAGE_GROUP, message)
    }

    private fun error(message: String) {
        logDebugGroup(LOG_MESSAGE_GROUP, message)
    }

    /**
     * Reads the flag and clears it, so only the first resume after the upload screen is skipped.
     */
    private fun getPausedByPhotoAndReset(): Boolean {
        val value = pausedByPhoto
        pausedByPhoto = false
        return value
    }

    private fun checkNeedAskPhotoUploader() {
        debug("Check profile has main photo for user...")
        val timeNow = System.currentTimeMillis()
        // A time strictly later than now means the timeout is still running. A time equal to now
        // lets the check go ahead.
        if (sessionSettingsGateway.nextShowPhotoUploadBeggarTime > timeNow) {
            debug("Timeout is not finished yet")
            return
        }

        // The result arrives through callbacks. An error or a null object ends the check without a
        // dialog and leaves the next-show time unchanged.
        profileController.getAskForPhoto(object : Callbacks.ObjectCallback<IAskForPhoto> {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                error("Failed to check if need ask photo. Complete without dialog")
            }

            override fun onObjectLoaded(obj: IAskForPhoto?) {
                if (obj != null) {
                    showUploadBeggarIfNeed(obj)
                } else {
                    debug("Complete without dialog")
                }
            }
        })
    }

    private fun showUploadBeggarIfNeed(photoBeggar: IAskForPhoto) {
        // Новый таймаут
        val currentTime = System.currentTimeMillis()
        // The timeout is renewed whether or not the uploader is shown. timeRepeat is multiplied by
        // SECONDS, so a timeRepeat of 30 gives now + 30000 ms.
        sessionSettingsGateway.nextShowPhotoUploadBeggarTime = currentTime + SECONDS * photoBeggar.timeRepeat

        if (photoBeggar.showUploader) {
            startPhotoUpload()
        }
    }

    private fun startPhotoUpload() {
        debug("Start photo upload screen, is cancelable")
        // Set before emitting, so the flag is already true when the fragment pauses and saves
        // state, and the next onResume skips its check.
        pausedByPhoto = true

        // Событие открывает экран загрузки фото
        uploadEvent.emitEvent()
    }

    // endregion -----------------------------------------------------------------------------------

    // region lifecycle ----------------------------------------------------------------------------
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // When checks are disabled, the flag is not reset here either, and checks come only from
        // requestPhotoUploadScreen.
        if (!checkOnResume) return

        if (getPausedByPhotoAndReset()) {
            // Вернулись с экрана загрузки фото - повторно не проверяем
            return
        }

        requestPhotoUploadScreen()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
    // endregion -----------------------------------------------------------------------------------

    fun requestPhotoUploadOnVerificationFinished(startPoint: NavigationStartPoint) {
        debug("Verification finished, request photo upload dialog.")
        // Opens the upload screen straight away, bypassing both the timeout and pausedByPhoto.
        navigator.openUploadContent(startPoint)
    }

    fun requestPhotoUploadScreen() {
        debug("Request for upload dialog. Check the case....")

        // Проверим есть ли главное фото.
        checkNeedAskPhotoUploader()
    }

    companion object {
        /**
         * Milliseconds per second, used to scale timeRepeat.
         */
        private const val SECONDS = 1000

        private const val TAG_STATE = "PhotoUploadAbTestInteractor"
        private const val LOG_MESSAGE_GROUP = "PhotoBeggar"
    }
}
