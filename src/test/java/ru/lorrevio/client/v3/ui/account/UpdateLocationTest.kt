package ru.lorrevio.client.v3.ui.account

import android.location.Location
import android.location.LocationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.encounters.EncountersFragment
import stubserver.ProfileRoutes

/**
 * Job 15: from the account, the location screen sends the place the device reports to the server. The device's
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
        // The account opens it through the app's Navigator; the main screen's own Navigator is used here.
        app.waitFor("the main screen's encounters") { app.find(EncountersFragment::class.java)?.isResumed == true }
        val main = app.find(EncountersFragment::class.java)!!
        main.navigator.openLocationUpdate(main)
        app.follow(shadowOf(app.app).nextStartedActivity)

        app.waitFor("the location screen") { app.find(UpdateLocationFragment::class.java)?.isResumed == true }
        val model = app.find(UpdateLocationFragment::class.java)!!.extractViewModel(UpdateLocationViewModel::class.java)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.93; longitude = 30.31 }
        model.onUiEvent(UpdateLocationFragment.UiEvent.GeolocationAquired(here))
        app.waitFor("the update to succeed") { model.exposeEvents().value == UpdateLocationViewModel.Event.Success }
        assertEquals(59.93 to 30.31, ProfileRoutes(app.server.state).of(app.me).coords)
    }
}
