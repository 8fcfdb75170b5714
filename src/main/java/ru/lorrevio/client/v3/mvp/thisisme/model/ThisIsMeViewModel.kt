/*
 * Builds a shareable "this is me" card image as soon as the view model is created. The init block
 * asks ProfileController for the card info through a callback. On success, the Base64 image string
 * is decoded into a Bitmap and written to a PNG cache file. That file is then exposed as a Uri in
 * shareImageUri, together with the urls in sharingInfos. loadingState goes from LOADING to SUCCESS
 * or ERROR.
 */
package ru.lorrevio.client.v3.mvp.thisisme.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.db.MambaFileProvider
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.ISharingInfo
import ru.lorrevio.client.v2.network.api.data.IThisIsMeInfo
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class ThisIsMeViewModel @Inject constructor(
        private val accountGateway: IAccountGateway,
        private val context: Context,
        profileController: ProfileController) : BaseViewModel() {

    /**
     * Set only when the image string is non-empty and the file was written; otherwise it is never
     * set.
     */
    val shareImageUri = MutableLiveData<Uri>()
    /**
     * Assigned just before shareImageUri, so an observer reacting to the Uri can already read
     * these urls.
     */
    var sharingInfos: List<ISharingInfo>? = null
    val loadingState = MutableLiveData<LoadingState>()

    init {
        // Uses value rather than postValue, so the view model has to be constructed on the main
        // thread.
        loadingState.value = LoadingState.LOADING
        profileController.getThisIsMeCardInfo(object : Callbacks.ObjectCallback<IThisIsMeInfo> {
            override fun onObjectLoaded(info: IThisIsMeInfo?) {
                logTrace(this, "This is me info loading success")
                // SUCCESS is set as soon as the info arrives, whether or not the image later
                // becomes a file.
                loadingState.value = LoadingState.SUCCESS
                val file = imageToFile(info?.imageString)
                file?.run {
                    sharingInfos = info?.urls
                    shareImageUri.value = Uri.fromFile(file)
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logDebug(this, "This is me info loading error")
                loadingState.value = LoadingState.ERROR
            }
        })
    }

    private fun saveBitmap(bmp: Bitmap?): File? {
        try {
            val fileShare = MambaFileProvider.createCacheFile(context, "png", "share")
            val out = FileOutputStream(fileShare)
            // PNG is lossless, so compress ignores the quality argument 0.
            bmp?.compress(Bitmap.CompressFormat.PNG, 0, out)
            out.close()
            return fileShare
        } catch (e: IOException) {
            logException(e)
        }
        return null
    }

    private fun imageToFile(imageEncoded: String?): File? {
        return if (!imageEncoded.isNullOrEmpty()) {
            val imageBytes = Base64.decode(imageEncoded, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            saveBitmap(decodedImage)
        } else null
    }

    /**
     * Reads the id from the account gateway on every call.
     */
    fun getUserId() = accountGateway.userId
}
