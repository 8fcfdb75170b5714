/*
 * Adds two photos for the signed-in user on the stub server and opens the viewer on the second
 * one. It waits until the view model holds both photos in the order they were added.
 * onSetDefaultClick must then set the main flag on the shown photo on the server and leave the
 * first one unset.
 */
package ru.lorrevio.client.v3.ui.photoviewer

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerViewModel
import ru.lorrevio.client.v3.ui.SignedInApp
import stubserver.ProfileRoutes

/** The photo viewer shows the user's album from the server and makes the photo shown the main one. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PhotoviewerTest {
    private val app = SignedInApp()
    private val profiles = ProfileRoutes(app.server.state)

    @After
    fun stop() = app.stop()

    @Test
    fun makesTheShownPhotoTheMainOne() {
        app.start()
        val first = profiles.addPhoto(app.me)
        val second = profiles.addPhoto(app.me)
        app.open(NavigationUri.Photoviewer(app.me.id, second.id).toUri())

        val model = app.awaitScreen(PhotoviewerFragment::class.java).extractViewModel(PhotoviewerViewModel::class.java, false)
        // The album arrives after the screen opens, so the test waits until both added photos are
        // there before checking their order.
        app.waitFor("the album") { model.photos.value.orEmpty().size == 2 }
        assertEquals(listOf(first.id, second.id), model.photos.value!!.map { it.id })

        // Acts on the photo the viewer was opened on (second), which the wait below checks on the
        // server.
        model.onSetDefaultClick()
        app.waitFor("the shown photo to become the main one") { second.main }
        assertEquals(false, first.main)
    }
}
