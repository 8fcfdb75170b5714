/*
 * Runs a background WorkManager job that takes a batch of photo URLs, each with a crop rectangle,
 * loads each photo through Glide, writes it to a temporary JPEG and then either uploads it to the
 * server or saves it to the device gallery when a developer setting is on. buildWorkRequest packs
 * the URLs and the four rectangle edges into parallel arrays in the input data, and doWork reads
 * them back by index. For each photo, doWork refreshes a foreground progress notification.
 * processPhoto then downloads and crops the photo, hands the file to the chosen sink and deletes
 * it. Per-photo outcomes are tallied and reported to the repository once, on the main dispatcher,
 * at the end.
 */
package ru.lorrevio.client.v3.mvp.photoupload.model

import android.app.Notification
import android.content.ContentValues
import android.content.Context
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import dagger.Lazy
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NotificationChannelsController
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.db.MambaFileProvider
import ru.lorrevio.client.model.api.IPhotoHolder
import ru.lorrevio.client.repository_module.photo.UploadPhotoRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logWarning
import ru.lorrevio.client.v2.view.support.utility.UploadCropTransformation
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.ui.content.model.CropPhotoNullSafety
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSetting
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingVariant

class UploadPhotoWorker(
        appContext: Context,
        workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var uploadPhotoRepository: UploadPhotoRepository

    /**
     * Wrapped in Lazy, so the controller is built only at the first get(). That happens only on
     * the server-upload path, never when photos go to the gallery.
     */
    @Inject
    lateinit var photoAlbumController: Lazy<PhotoAlbumController>

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var scopes: Scopes

    /**
     * Outcome of one photo. SUCS counts as a success. FAIL and LIMT both count as failures, and
     * LIMT also sets the limit-exceeded flag passed to the repository.
     */
    sealed class UploadResult {
        object SUCS : UploadResult()
        object LIMT : UploadResult()
        object FAIL : UploadResult()
    }

    @Inject
    lateinit var appSettingsGateway: IAppSettingsGateway

    override suspend fun doWork(): Result {

        // Injection fills every @Inject field at once, so checking the field declared last tells
        // whether this instance was already injected, for example by an earlier getForegroundInfo
        // call.
        if (!::notificationChannelController.isInitialized) {
            Injector.getComponent().inject(this)
        }

        val photoUrls = inputData.getStringArray(ARG_PHOTO_URLS)
        val rectLeftArr = inputData.getFloatArray(ARG_RECT_LEFTS)
        val rectTopArr = inputData.getFloatArray(ARG_RECT_TOPS)
        val rectRightArr = inputData.getFloatArray(ARG_RECT_RIGHTS)
        val rectBottomArr = inputData.getFloatArray(ARG_RECT_BOTTOMS)
        val supportPhotoOnly = inputData.getBoolean(ARG_IS_SUPPORT, false)
        // When no album id was put into the input, -2 is returned. buildWorkRequest omits a null
        // id, and uploadPhotoFromFile treats -2 as the main upload.
        val albumId = inputData.getLong(ARG_ALBUM_ID, -2)
        val isCropRequired = inputData.getBoolean(ARG_CROP_REQUIRED, true)
        // The setting is read once per run, so changing it mid-batch does not switch the sink for
        // the remaining photos.
        val savePhotosLocally = appSettingsGateway.getDeveloperSettingVariant(DeveloperSetting.PHOTOS_UPLOAD_TO_STORAGE) == DeveloperSettingVariant.ENABLE


        // An absent or empty URL array is not treated as an error: the work ends as success and
        // the repository is never notified.
        if (photoUrls.isNullOrEmpty()) {
            logTrace("photoUrls empty")
            return Result.success()
        }

        // check that every rect array holds a value for each photo url
        if (rectLeftArr == null || rectLeftArr.isEmpty() || rectLeftArr.size < photoUrls.size ||
                rectTopArr == null || rectTopArr.isEmpty() || rectTopArr.size < photoUrls.size ||
                rectRightArr == null || rectRightArr.isEmpty() || rectRightArr.size < photoUrls.size ||
                rectBottomArr == null || rectBottomArr.isEmpty() || rectBottomArr.size < photoUrls.size) {

            // Arrays longer than the URL list are accepted; only missing or shorter ones fail. For
            // example, three URLs with two left edges end here with failure, and nothing is
            // uploaded.
            logTrace("wrong sizes")
            return Result.failure()
        }

        var fileUploadingResult: UploadResult

        var countSucs = 0
        var countFail = 0
        var isLimitExceeded = false
        // Photos are processed one after another in list order, and a failure on one is counted
        // before moving on. Before each photo, the notification shows its 1-based position, so the
        // second of three shows 2 and 3.
        photoUrls.forEachIndexed { idx, url ->
            // Update Notification
            setForeground(createForegroundInfo(idx + 1, photoUrls.size))
            try {
                fileUploadingResult = processPhoto(
                        url,
                        RectF(rectLeftArr[idx], rectTopArr[idx], rectRightArr[idx], rectBottomArr[idx]),
                        isCropRequired) {
                    if (savePhotosLocally) {
                        saveToGallery(it)
                    } else {
                        uploadPhotoFromFile(it, albumId, supportPhotoOnly)
                    }
                }

                when (fileUploadingResult) {
                    UploadResult.FAIL -> ++countFail
                    UploadResult.LIMT -> {
                        ++countFail
                        isLimitExceeded = true
                    }
                    UploadResult.SUCS -> ++countSucs
                }
            } catch (ex: OutOfMemoryError) {
                // OutOfMemoryError is an Error, so processPhoto does not turn it into FAIL and it
                // arrives here.
                logWarning("OOM processing photo at index $idx", ex)
                ++countFail
            } catch (ex: Throwable) {
                // Any other throwable that escapes processPhoto counts as one failed photo. When
                // the throwable has no message, a blank message is logged.
                logWarning(ex.message ?: "", ex)
                ++countFail
            }
        }
        logTrace("upload completed. Success/fail = $countSucs/$countFail")
        // Totals are reported once after every photo has been tried. The work result is success
        // even if every photo failed. The repository may open a screen, so it hears on the main thread.
        withContext(scopes.getMainDispatcher()) { uploadPhotoRepository.onPhotosUploaded(countSucs, countFail, isLimitExceeded) }
        return Result.success()
    }

    /**
     * Decodes the temporary file with ImageDecoder and re-encodes it as JPEG at quality 100 into a
     * new MediaStore image named after the file. The row is inserted with IS_PENDING set to 1 and
     * flipped to 0 once the bytes are written, so other apps do not see a half-written image. A
     * failure is shown as a toast posted to the main looper, and the method returns SUCS in every
     * case.
     */
    private fun saveToGallery(file: File): UploadResult {
        try {
            val name: String = file.name

            val rotatedDecoratedSource = ImageDecoder.createSource(file)
            val newBitmap = ImageDecoder.decodeBitmap(rotatedDecoratedSource)

            val nowDate = System.currentTimeMillis()
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // MediaStore date columns are in seconds, so the millisecond clock is divided by 1000;
            // for example, 5500 ms becomes 5.
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, nowDate / 1000)
            contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, nowDate / 1000)
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)

            val contentResolver = applicationContext.contentResolver
            val uri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
            ) ?: throw Exception("uri == null")

            val out = contentResolver.openOutputStream(uri) ?: throw Exception("out == null")

            out.use { newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentResolver.update(uri, contentValues, null, null)

        } catch (ex: Exception) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(applicationContext, "Error while saving file to gallery: ${ex.message}", Toast.LENGTH_SHORT).show()
            }
        }
        return UploadResult.SUCS
    }

    /**
     * Upload a photo to server
     * @param file a photo file
     */
    private suspend fun uploadPhotoFromFile(file: File, albumId: Long, supportPhotoOnly: Boolean) = suspendCoroutine<UploadResult> { continuation ->
        val callback = object : Callbacks.UploadPhotoCallback {
            // Mapped to LIMT, which doWork counts as a failure and reports as the limit being
            // exceeded.
            override fun onNoPhotoSelected() = continuation.resume(UploadResult.LIMT)

            override fun onError(processErrorInfo: ProcessErrorInfo?) = continuation.resume(UploadResult.FAIL)

            override fun onPhotoUploaded(response: IPhotoHolder) = continuation.resume(UploadResult.SUCS)
        }
        // The -2 check comes before supportPhotoOnly is looked at, so a support request without an
        // album id still takes the main upload.
        when (albumId) {
            -2L -> photoAlbumController.get().uploadPhoto(file, callback) // Main/Default
            else -> when (supportPhotoOnly) {
                true -> photoAlbumController.get().uploadPhotoFile(file, callback) // Support
                else -> photoAlbumController.get().uploadPhotoToAlbum(file, albumId, callback) // By album id
            }
        }
    }


    /**
     * Build foreground info with an upload progress notification
     * @param progress a number of the photo being uploaded
     * @param total a total count of photos
     */
    private fun createForegroundInfo(progress: Int, total: Int): ForegroundInfo {
        val id = notificationChannelController.getUploadPhotoChannelId()
        val message: String
        // A one-photo batch uses a plain message. Larger batches format the position and the
        // total, for example 2 and 5 for the second of five.
        if (total == 1) {
            message = applicationContext.getString(R.string.photo_is_uploading)
        } else {
            message = applicationContext.getString(R.string.photos_are_uploading, progress, total)
        }
        val title = applicationContext.getString(R.string.photo_upload_title)
        val notification: Notification = NotificationCompat.Builder(applicationContext, id)
                .run {
                    setTicker(title)
                    setContentText(message)
                    setSmallIcon(R.drawable.ic_push)
                    // The notification is ongoing, so it cannot be swiped away mid-upload, and
                    // silent, so each per-photo refresh makes no sound.
                    setOngoing(true)
                    setSilent(true)
                    build()
                }

        // The same id is used on every call, so each setForeground replaces the one notification
        // instead of adding another.
        val TAG = 100504
        // The constructor that takes a foreground service type is used only from Android Q on,
        // where that type exists.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(TAG, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(TAG, notification)
        }
    }

    /**
     * WorkManager may ask for this before doWork runs, so the method injects on its own and shows
     * the first position. Without a URL array, the total falls back to 1, which gives the
     * single-photo message.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {

        if (!::notificationChannelController.isInitialized) {
            Injector.getComponent().inject(this)
        }

        val photoUrls = inputData.getStringArray(ARG_PHOTO_URLS)
        val max = photoUrls?.size ?: 1
        val progress = 1
        return createForegroundInfo(progress, max)
    }

    @Inject
    lateinit var notificationChannelController: NotificationChannelsController

    /**
     * Skips Glide's memory cache so full-size upload bitmaps are not kept there, and applies the
     * crop transformation only when cropping is required. submit().get() blocks until the bitmap
     * is ready, so it runs on the IO dispatcher. A load error is logged wrapped in
     * DownloadPhotoException, and the original throwable is rethrown.
     */
    private suspend fun loadBitmapEfficiently(url: String, rect: RectF, isCropRequired: Boolean): Bitmap {
        try {
            val initialRequest = Glide.with(applicationContext).asBitmap().downsample(DownsampleStrategy.DEFAULT).skipMemoryCache(true).load(url)
            val target = when (isCropRequired) {
                true -> initialRequest.transform(UploadCropTransformation(rect))
                else -> initialRequest
            }
            return withContext<Bitmap>(scopes.getIoDispatcher()) {
                val result: Bitmap = target.submit().get()
                result
            }
        } catch (ex: Throwable) {
            logWarning("Error while loading image", DownloadPhotoException(ex))
            throw ex
        }
    }

    /**
     * Download a photo into a temporary file, pass it to [onFileReady] and delete it
     * @param url a photo url
     * @param rect a cropping rect
     */
    private suspend fun processPhoto(
            url: String,
            rect: RectF,
            isCropRequired: Boolean,
            onFileReady: suspend (File) -> UploadResult
    ): UploadResult {
        // The file is created before the try so that finally can delete it whatever happens,
        // including after onFileReady returns or throws.
        val file = MambaFileProvider.createPhotoFile(applicationContext)
        return try {
            val loadedPhoto = loadBitmapEfficiently(url, rect, isCropRequired)
            file.outputStream().use { out ->
                loadedPhoto.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            // Release bitmap memory to avoid potential leaks.
            loadedPhoto.recycle()
            // The sink's own result becomes this call's result. The file exists while the sink
            // runs and is deleted only afterwards.
            onFileReady(file)
        } catch (ex: Exception) {
            // Only Exceptions become FAIL here; Errors pass through to doWork's catch blocks.
            logWarning("Failed to save photo locally", ex)
            UploadResult.FAIL
        } finally {
            file.delete()
        }
    }

    /**
     * These keys are shared by buildWorkRequest, which writes the input data, and doWork, which
     * reads it, so renaming a key on one side alone breaks the match.
     */
    companion object {

        // set parameters to pass into worker
        const val ARG_PHOTO_URLS = "ARG_PHOTO_URLS"
        const val ARG_RECT_LEFTS = "ARG_RECT_LEFTS"
        const val ARG_RECT_TOPS = "ARG_RECT_TOPS"
        const val ARG_RECT_RIGHTS = "ARG_RECT_RIGHTS"
        const val ARG_RECT_BOTTOMS = "ARG_RECT_BOTTOMS"
        const val ARG_IS_SUPPORT = "ARG_IS_SUPPORT"
        const val ARG_CROP_REQUIRED = "ARG_CROP_REQUIRED"
        const val ARG_ALBUM_ID = "ARG_ALBUM_ID"

        /**
         * Build a worker request
         * @param photoList a photo list
         * @return a worker request
         */
        fun buildWorkRequest(photoList: List<CropPhotoNullSafety>, albumId: Long?, isSupport: Boolean, isCropRequired: Boolean): OneTimeWorkRequest? {
            // An empty selection yields null instead of a request, so callers must handle null,
            // and nothing is enqueued.
            if (photoList.isEmpty()) return null
                       val urls = photoList.map { it.photo.url }.toTypedArray<String?>()
                       // Each edge array is built in the same order as the URLs, so index i of
                       // every array describes photo i, which doWork relies on.
                       val arrLeft = photoList.map { it.cropRect.left }.toFloatArray()
                       val arrTop = photoList.map { it.cropRect.top }.toFloatArray()
                       val arrRight = photoList.map { it.cropRect.right }.toFloatArray()
                       val arrBottom = photoList.map { it.cropRect.bottom }.toFloatArray()
                       val data = Data.Builder()
                            .putStringArray(ARG_PHOTO_URLS, urls)
                            .putFloatArray(ARG_RECT_LEFTS, arrLeft)
                            .putFloatArray(ARG_RECT_TOPS, arrTop)
                            .putFloatArray(ARG_RECT_RIGHTS, arrRight)
                            .putFloatArray(ARG_RECT_BOTTOMS, arrBottom)
                            .putBoolean(ARG_IS_SUPPORT, isSupport)
                            .putBoolean(ARG_CROP_REQUIRED, isCropRequired)
            // A null album id is left out of the data, so doWork reads its default of -2.
            albumId?.let {
                data.putLong(ARG_ALBUM_ID, it)
            }
            // The request asks for expedited work and falls back to running as normal work when
            // the app's expedited quota is used up.
            return OneTimeWorkRequest.Builder(UploadPhotoWorker::class.java)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setInputData(data.build())
                    .build()
        }

    }


}
