/*
 * Builds AppLocationRefreshInteractor by hand, with location permissions granted, location enabled
 * on the shadow LocationManager, a settings checker that always reports ready, no stored location
 * and a device source that only counts requestLocation calls. Network clients point at localhost,
 * and the screen is a LifecycleOwner already in STARTED. Calling observe twice on that owner and
 * draining the main looper must lead to one request, so observing an already observed screen
 * starts no second collection. The test then moves the owner down to CREATED and idles again.
 */
package ru.lorrevio.client.v3.domain.interactors.location

import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.android.PermissionsProvider
import ru.lorrevio.client.core_module.utils.Scopes_Factory
import ru.lorrevio.client.data.device.IAppLocationRepo
import ru.lorrevio.client.data.geo.Location
import ru.lorrevio.client.data.geo.source.IDeviceLocationRepo
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v3.domain.controller.AccountQlController
import ru.lorrevio.client.v3.domain.interactors.location.settings.ILocationSettingsChecker

/** A started screen asks for location updates; the device location source is a stand-in that counts requests. */
@RunWith(AndroidJUnit4::class)
class AppLocationRefreshInteractorTest {

    private val app: MambaApplication = ApplicationProvider.getApplicationContext()
    /**
     * Incremented by the device source on each requestLocation call.
     */
    private var requests = 0

    @Test
    fun observingAStartedScreenTwiceStartsOneLocationCollection() {
        shadowOf(app).grantPermissions(*Permissions.locationPermissions.toTypedArray())
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(true)
        val permissions = PermissionsProvider(app)
        // Answers both the callback and the suspending settings check as satisfied, with no wait.
        val settingsOn = object : ILocationSettingsChecker {
            override fun checkSettings(callback: ILocationSettingsChecker.Callback) = callback.onSettingsReady()
            override suspend fun awaitSettingsCheck(locationPriority: Int) = ILocationSettingsChecker.Result.Success()
        }
        val device = object : IDeviceLocationRepo {
            override val location = MutableSharedFlow<Location?>()
            // Counts calls only; nothing is ever emitted on the location flow.
            override fun requestLocation(vararg settings: IDeviceLocationRepo.Settings) { requests++ }
        }
        val noStoredLocation = object : IAppLocationRepo {
            override fun getCurrLocation(): Location? = null
            override fun onNewLocation(location: Location) {}
        }
        // The network calls manager's lambda throws if it is ever invoked.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        // The main dispatcher runs on Robolectric's main looper, which the idle() calls below
        // drain.
        val interactor = AppLocationRefreshInteractor(
            permissions,
            Injector.getComponent().appSettingsGateway(),
            noStoredLocation,
            device,
            Scopes_Factory.newInstance(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default),
            AccountQlController(
                MambaNetworkCallsManager(retrofit.create(Api6::class.java), retrofit.create(Api5::class.java)) { error("unused") },
                GraphQl(ApolloClient.Builder().serverUrl("http://localhost/").build())
            ),
            GeoRestrictionsCheckInteractor(
                locationManager, permissions, settingsOn, Injector.getComponent().permissionLocalSource(),
                Injector.getComponent().appSettingsGateway() as AppSettingsGateway
            ),
            object : IPerformanceTracer {
                // The tracer records nothing.
                override fun startTrace(tag: String) {}
                override fun stopTrace(tag: String) {}
                override fun putAttribute(tag: String, attribute: String, value: String) {}
            }
        )
        val screen = object : LifecycleOwner {
            // Set to STARTED before any observer is added, so each observer added later is brought
            // up to STARTED at once.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
        }

        // The first observe starts updates at once (the screen is started), the second asks again.
        interactor.observe(screen)
        interactor.observe(screen)
        // Runs the work posted to the main looper by both observe calls before the count is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The count would be 2 if each observe started its own collection.
        assertEquals(1, requests)
        // Moving to CREATED dispatches ON_STOP to the registry's observers; the idle then runs
        // whatever they posted.
        screen.lifecycle.currentState = Lifecycle.State.CREATED
        shadowOf(Looper.getMainLooper()).idle()
    }
}
