/*
 * Decides whether to prompt the user to upload a photo, and raises an event for the UI when the
 * prompt is due. requestUploadDialog stops early while the stored next-show time is still in the
 * future. Otherwise it asks the profile controller, saves a new next-show time from the reply, and
 * fires uploadScreen if the reply asks for the uploader. The cancelable flag is set at dispatch
 * only when the event has observers, and is read once through consumeCancelable. showUploadDialog
 * is a separate step that opens the upload screen through the navigator.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.IAskForPhoto
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback
import unnamed.Logger
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import androidx.lifecycle.LifecycleObserver

class PhotoUploadAbTestInteractor @Inject constructor(
    private val profileController: ProfileController,
    private val navigator: Navigator,
    private val sessionSettingsGateway: ISessionSettingsGateway
) : LifecycleObserver {
    private var cancelable = false
    /**
     * Event with no payload, dispatched by startPhotoUpload once the server reply asks for the
     * uploader.
     */
    val uploadScreen = NoDataEventLiveData()

    // Returns the flag and resets it
    fun consumeCancelable():Boolean{
        val e = cancelable
        cancelable = false
        return e
    }

    fun showUploadDialog(startPoint: NavigationStartPoint){
        logDebug("Verification finished, request photo upload dialog.")
        navigator.openUploadContent(startPoint)
    }

    fun requestUploadDialog(){
        logDebug("Request for upload dialog. Check the case....")
        checkMainPhoto()
    }

    private fun checkMainPhoto(){
        logDebug("Check profile has main photo for user...")
        // The stored value is the moment before which the user is not asked again
        if (sessionSettingsGateway.nextShowPhotoUploadBeggarTime > System.currentTimeMillis()){
            logDebug("Timeout is not finished yet")
            return
        }

        // A null reply or an error leaves the next-show time unchanged, so the next request asks
        // the server again.
        profileController.getAskForPhoto(object : ResultCallback<IAskForPhoto> {
            override fun onSuccess(data: IAskForPhoto?) {
                data?.let {
                    applyAskForPhoto(data)
                }?: logDebug("Complete without dialog")
            }

            override fun onError(error: ProcessErrorInfo?) {
                logError("Failed to check if need ask photo. Complete without dialog")
            }
        })
    }

    private fun applyAskForPhoto(data:IAskForPhoto){
         // timeRepeat is counted in seconds. With timeRepeat 3600 the prompt is held back for
         // 3,600,000 ms, whether or not the uploader is shown this time.
         sessionSettingsGateway.nextShowPhotoUploadBeggarTime = System.currentTimeMillis() + data.timeRepeat * 1000
        if (data.showUploader){
            startPhotoUpload()
        }
    }

    private fun startPhotoUpload(){
        logDebug("Start photo upload screen, is cancelable")
        // The flag is never reset to false here, so an earlier true stays until consumeCancelable
        // reads it.
        if (uploadScreen.hasObservers()){
            cancelable = true
        }
        uploadScreen.dispatch()
    }

    private fun logError(message:String){
        Logger.error(this, "PhotoBeggar", message )
    }
    private fun logDebug(message:String){
        Logger.debug(this, "PhotoBeggar", message )
    }
}
