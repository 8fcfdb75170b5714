package ru.lorrevio.client.v3.ui.content

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.IntentCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadCameraViewModel
import ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadGalleryFragment
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.rules.UploadFailedRulesFragment
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment
import stubserver.ProfileRoutes

/**
 * The user takes a photo with the camera on the upload screen; the app crops it and its upload worker
 * sends it; the server adds it to the album as the main photo, and a photo it refuses brings up the photo rules.
 * The camera app is the system's: its answer (the picture written to the file the app handed it) is given back to
 * the upload screen as the system gives it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PhotoUploadTest {
    private val app = SignedInApp()
    private val profiles = ProfileRoutes(app.server.state)

    @After
    fun stop() = app.stop()

    /** The camera app writes its picture to the file the request names and answers OK. */
    private fun takePicture(request: Intent) {
        val target = IntentCompat.getParcelableExtra(request, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.rgb(200, 120, 40))
        // The app's provider hands out a file of its pictures folder under the file's own name.
        val file = File(app.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), target.lastPathSegment!!)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(app.activity()).receiveResult(request, Activity.RESULT_OK, Intent())
        shadowOf(app.app).clearNextStartedActivities() // the camera app has taken its request
    }

    @Test
    fun theCameraPhotoReachesTheAlbum() {
        app.start()
        shadowOf(app.app).grantPermissions(*Permissions.cameraStoragePermissions.toTypedArray())
        uploadCameraPhoto()
        app.waitFor("the server to hold the photo", timeoutMs = 60_000) { profiles.of(app.me).photos.isNotEmpty() }
        assertEquals(true, profiles.of(app.me).photos.single().main)

        // A photo the server refuses brings up the photo rules.
        profiles.of(app.me).photosRefused = true
        uploadCameraPhoto()
        app.waitFor("the photo rules", timeoutMs = 60_000) { app.find(UploadFailedRulesFragment::class.java)?.isResumed == true }
    }

    /** The user takes a photo with the camera on the upload screen and adds it as the cropper frames it. */
    private fun uploadCameraPhoto() {
        app.open(NavigationUri.UploadPhoto(UploadContentScenario.getDefault(), false, -2L).toUri())
        app.awaitScreen(PhotoUploadSourceFragment::class.java)
        app.click(app.app.getString(R.string.chat_attach_photo_panel_camera_title))

        var request: Intent? = null
        app.waitFor("the camera to be asked for a picture") {
            request = shadowOf(app.activity()).nextStartedActivityForResult?.intent
                ?.takeIf { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
            request != null
        }
        takePicture(request!!)

        val model = app.awaitScreen(PhotoUploadGalleryFragment::class.java).extractViewModel(PhotoUploadCameraViewModel::class.java)
        // The cropper shows the picture and reports the frame it puts on it.
        app.waitFor("the photo framed in the cropper") { model.cropRects.isNotEmpty() }
        app.click(app.app.getString(R.string.button_add))
    }
}
