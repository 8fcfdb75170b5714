/*
 * Reports the lifecycle of a photo upload batch. Start and finish are passed to NoticeController
 * so that notices are loaded, and the finish is also sent as a local broadcast. When the batch
 * finishes, the limit notice takes precedence over the failed-upload rules screen. That screen
 * opens only when errors occurred and the current activity is an MvpActivity. Every notice
 * callback ignores both its result and its error.
 */
package ru.lorrevio.client.repository_module.photo

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.ui.common.MvpActivity

@Singleton
class UploadPhotoRepository @Inject constructor(
    val noticeController: NoticeController,
    val localBroadcastManager: LocalBroadcastManager,
    private val navigator: Navigator,
) {
    fun broadcastUploadComplete(localPhotosSize: Int) {
        logTrace("Broadcast photo upload complete")

        // Receivers registered for this action read the count under EXTRA_UPLOAD_SIZE, and
        // EXTRA_IS_DATA_RESPONSE is always true here.
        val intent = Intent("ru.lorrevio.client.service.PhotoUploadService")
            .putExtra("EXTRA_IS_DATA_RESPONSE", true)
            .putExtra("EXTRA_UPLOAD_SIZE", localPhotosSize)
            .putExtra("ru.lorrevio.client.service.PhotoUploadService", "empty")

        localBroadcastManager.sendBroadcast(intent)
    }

    fun onPhotosUploaded(successCount: Int, errorsCount: Int, limitExceed: Boolean) {
        this@UploadPhotoRepository.logTrace("[PhotoUpload] All job done, notice complete.")

        // The broadcast carries only the success count, while the notice below gets the total and
        // the success count. For example, 8 successes and 2 errors give 10 and 8.
        broadcastUploadComplete(successCount)
        noticeController.loadPhotoUploadFinished(
            successCount + errorsCount,
            successCount,
            true,
            object : Callbacks.ObjectCallback<INotice> {
                override fun onObjectLoaded(notice: INotice) {

                }

                override fun onError(error: ProcessErrorInfo?) {

                }
            })
        // When the limit is exceeded, only the limit notice is loaded, so the rules screen stays
        // closed even when errorsCount is above zero.
        if (limitExceed) {
            noticeController.loadNotice(
                NoticeId.PHOTO_UPLOAD_LIMIT_EXCEEDED.id,
                true,
                object : Callbacks.ObjectCallback<INotice> {
                    override fun onObjectLoaded(notice: INotice) {
                    }

                    override fun onError(error: ProcessErrorInfo?) {

                    }
                }
            )
        } else if (errorsCount > 0){
            this@UploadPhotoRepository.withActivity {
                navigateIfMvpActivity(it)
            }
        }
    }

    /**
     * The size of the queued batch goes to the start notice, with the same true flag that the
     * finish notice uses.
     */
    fun onUploadPhotosStarted(localPhotosSize: Int) {
        noticeController.loadPhotoUploadStarted(
            localPhotosSize,
            true,
            object : Callbacks.ObjectCallback<INotice> {
                override fun onObjectLoaded(notice: INotice) {

                }

                override fun onError(error: ProcessErrorInfo?) {

                }
            })
    }

    /**
     * This relies on every MvpActivity also being a NavigationStartPoint, because otherwise the
     * cast throws. Activities of any other type are skipped.
     */
    private fun navigateIfMvpActivity(activity: Activity) {
        if (activity is MvpActivity) {
            navigator.openUploadFailedRules(activity as NavigationStartPoint)
        }
    }
}
