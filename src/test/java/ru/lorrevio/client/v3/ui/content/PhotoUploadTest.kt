package ru.lorrevio.client.v3.ui.content

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.v3.ui.account.MyProfileApp
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadCameraViewModel
import ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadGalleryFragment
import ru.lorrevio.client.v3.ui.content.model.CropPhoto
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.model.UploadSource

/**
 * Job 19: a photo taken with the camera is cropped and uploaded: the app's upload worker sends it and the
 * server adds it to the album. The camera's picture is a file, handed to the crop screen as the source
 * screen hands the camera's result to it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PhotoUploadTest {
    private val app = MyProfileApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    private fun cameraPicture(): Uri {
        val file = File(app.app.cacheDir, "camera.jpg")
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.rgb(200, 120, 40))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun theCroppedCameraPhotoReachesTheAlbum() {
        val picture = cameraPicture()
        (app.screen() as MvpFragment).navigationRouter!!.navigateTo(
            PhotoUploadGalleryFragment.Route(UploadSource.CAMERA, UploadContentScenario.getDefault(), picture, false, -2L, true)
        )
        val model = app.awaitScreen(PhotoUploadGalleryFragment::class.java).extractViewModel(PhotoUploadCameraViewModel::class.java)
        app.waitFor("the photo in the cropper") { model.stateFlow.value.cropPhoto != null }

        model.setCropForPhoto(CropPhoto(model.stateFlow.value.cropPhoto!!.photo, RectF(0f, 100f, 600f, 700f)))
        model.onUploadClick()
        app.waitFor("the server to hold the photo", timeoutMs = 60_000, shown = { model.stateFlow.value }) { app.profiles.of(app.me).photos.isNotEmpty() }
        assertEquals(true, app.profiles.of(app.me).photos.single().main)
    }
}
