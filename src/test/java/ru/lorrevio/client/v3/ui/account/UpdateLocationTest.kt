package ru.lorrevio.client.v3.ui.account

import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import stubserver.ProfileRoutes

/**
 * From the account, the location screen sends the place the device reports to the server. The device's
 * answer is handed to the screen's view model as the screen's location callback hands it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class UpdateLocationTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun sendsTheDevicesLocationToTheServer() {
        // The user opens the account and taps its location field.
        app.open(NavigationUri.Account(null, null).toUri())
        tapAccountField(app.app.getString(R.string.account_field_location))
        app.follow(shadowOf(app.app).nextStartedActivity)

        app.waitFor("the location screen") { app.find(UpdateLocationFragment::class.java)?.isResumed == true }
        val model = app.find(UpdateLocationFragment::class.java)!!.extractViewModel(UpdateLocationViewModel::class.java)
        // The device answers once the screen has checked what may locate it.
        app.waitFor("the screen's location check") { model.exposeUiState().value != UpdateLocationFragment.UiState.Initializing }
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.93; longitude = 30.31 }
        model.onUiEvent(UpdateLocationFragment.UiEvent.GeolocationAquired(here))
        app.waitFor("the location on the server") { ProfileRoutes(app.server.state).of(app.me).coords != null }
        assertEquals(59.93 to 30.31, ProfileRoutes(app.server.state).of(app.me).coords)
    }

    /** Taps the account's profile field row that shows [title], scrolling the fields list to it as the user does. */
    private fun tapAccountField(title: String) {
        app.waitFor("the account screen") { app.find(AccountFragment::class.java)?.isResumed == true }
        val fields = app.activity().findViewById<RecyclerView>(R.id.dating_fields_block)
        app.waitFor("the profile's fields") { (fields.adapter?.itemCount ?: 0) > 1 }
        var next = 0
        app.waitFor("the '$title' field") {
            row(fields, title) != null || run { fields.scrollToPosition(next++ % fields.adapter!!.itemCount); false }
        }
        row(fields, title)!!.performClick()
        app.idle(500)
    }

    private fun row(fields: RecyclerView, title: String): View? = (0 until fields.childCount).map { fields.getChildAt(it) }
        .firstOrNull { c -> c.isShown && (c as? ViewGroup)?.let { g -> (0 until g.childCount).any { (g.getChildAt(it) as? TextView)?.text?.toString() == title } } == true }
}
