package ru.lorrevio.client.ui.geo

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.widget.Button
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp

/**
 * The geo-restrictions screen, opened by its link while the app may not know the device's location: it explains
 * why the app asks, and closes once the user has granted the location permissions.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class GeoRestrictionsTest {
    private val app = SignedInApp()
    private val location = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun asksForTheLocationAndClosesOnceGranted() {
        // Location is on for the device, but the user has not let the app use it.
        shadowOf(app.app).denyPermissions(*location)
        app.open(NavigationUri.GeoRestrictions(true, 0).toUri())

        app.awaitScreen(GeoRestrictionsFragment::class.java)
        val rationale = app.app.getString(R.string.geo_restrictions_requesting_description)
        app.waitFor("the rationale") { rationale in app.texts() }
        // The user taps to allow, and allows it in the system's permission dialog.
        app.activity().findViewById<Button>(R.id.button_primary).performClick()
        app.idle(500)
        val request = shadowOf(app.activity()).lastRequestedPermission
        shadowOf(app.app).grantPermissions(*location)
        app.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PERMISSION_GRANTED })
        app.waitFor("the screen to close") { app.activity().isFinishing }
    }
}
