/*
 * Adds a listener to a Glide request that, on a failed load, logs the model and, when given, the
 * service name, then logs the exception. Both callbacks return false, so Glide still updates the
 * target as usual.
 */
package ru.lorrevio.client.util.glide

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace

fun <TranscodeType> RequestBuilder<TranscodeType>.logUploadErrors(serviceType: UserServiceType? = null): RequestBuilder<TranscodeType> {
    return this.addListener(object : RequestListener<TranscodeType> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<TranscodeType>, isFirstResource: Boolean): Boolean {
            // Failures that arrive without an exception are not logged.
            e ?: return false
            serviceType?.let { logTrace("Photo upload error for service ${it.serviceName}: $model") }
                    ?: logTrace("Photo upload error: $model")
            logException(e)
            return false
        }

        override fun onResourceReady(resource: TranscodeType & Any, model: Any, target: Target<TranscodeType>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return false
        }
    })
}
