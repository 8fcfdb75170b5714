/*
 * Creates photo and cache files in app storage and turns files into content URIs through
 * FileProvider under one fixed authority. getPhotoUri chains createPhotoFile and then getFileUri.
 * When the file cannot be mapped, it logs the available external pictures dirs and returns null.
 */
package ru.lorrevio.client.db

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import ru.lorrevio.client.R
import ru.lorrevio.client.util.equalsIgnoreCase
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup

class MambaFileProvider : FileProvider() {
    companion object {
        @JvmStatic
        fun getPhotoUri(context: Context): Uri? {
            val newFile = createPhotoFile(context)
            logTraceGroup(
                "CameraPhotoRequest",
                "Return uri for path: ${newFile.path}"
            )
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths the provider is configured to share.
                return  getFileUri(context, newFile)
            } catch (e: IllegalArgumentException) {
                logDebug("Failed to find URI for new Picture File")
                val availableDirs =
                    ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_PICTURES)
                if (availableDirs.isEmpty()) {
                    logDebug("There is no any available external files directory")
                } else {
                    availableDirs.forEach {
                        MambaFileProvider.logDebug("Available file dir: [$it]")
                    }
                }

                logException(e)
            }
            return null
        }

        @JvmStatic
        fun createPhotoFile(
            context: Context
        ): File {
            // On Huawei devices the first of the external pictures dirs is used
            val photoDir: File? = if ("Huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                ContextCompat.getExternalFilesDirs(
                    context,
                    Environment.DIRECTORY_PICTURES
                ).firstOrNull()
            } else {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            }
            // photoDir may be null when external storage is unavailable, and File.createTempFile
            // then uses the system temp dir. Names look like IMG_<millis>_<random>.jpg, and an
            // IOException from creation propagates to the caller.
            val photoFile = File.createTempFile(
                "IMG_" + System.currentTimeMillis() + "_", ".jpg",
                photoDir
            )
            logTraceGroup(
                "CameraPhotoRequest",
                "Return file with path: ${photoFile.path}"
            )
            return photoFile
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCacheFile(context: Context, extension: String, prefix: String): File {
            var cacheDir = File(context.externalCacheDir,
                context.getString(R.string.brand_folder_path_photos)
            )
            // Creates the brand photo subfolder under the external cache dir on first use; if the
            // folder still does not exist, createTempFile below throws IOException.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val cacheFile = File.createTempFile(prefix, ".$extension", cacheDir)
            return cacheFile
        }

        @JvmStatic
        fun getFileUri(context: Context, file: File): Uri {
            // The authority string must match the provider's declared authority, or the call fails
            // with IllegalArgumentException.
            return FileProvider.getUriForFile(
                context,
                "com.mamba.lite.fileprovider",
                file
            )
        }
    }
}
