// Stand-in for the bridges of VK's superapp kit (no registry serves it; the files name it
// unnamed.SuperAppApi): only the members called.
package unnamed

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.vk.location.common.LocationCommon
import java.util.concurrent.TimeUnit
import android.net.Uri
import android.widget.ProgressBar
import com.vk.core.snackbar.VkSnackbar
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.bridges.SuperappPurchasesBridge
import com.vk.superapp.bridges.SuperappUiRouterBridge
import io.reactivex.rxjava3.core.Observable

object SuperAppApi {

    private val linksBridge = LinksBridge()

    private val imageBridge = ImageBridge()

    val superappApi = SuperappServerApi()

    val themeResolver = ThemeResolver()

    var currentTheme = SuperappTheme.LIGHT

    /** The VK session of the superapp kit. */
    val session = Session()

    /** The host app's screens for the kit; the host sets it. */
    lateinit var uiRouterBridge: SuperappUiRouterBridge

    fun uiRouter(): SuperappUiRouterBridge = uiRouterBridge

    fun linksBridge(): LinksBridge = linksBridge

    fun imageBridge(): ImageBridge = imageBridge

    /** The host app's in-app purchases for the mini apps; the host sets it. */
    lateinit var purchasesBridge: SuperappPurchasesBridge

    fun getPurchases(): SuperappPurchasesBridge = purchasesBridge

    private val adBridge = AdBridge()

    private val locationProviderClient = LocationProviderClient()

    /** The host's ad network for the mini apps: ad engines are not rebuilt, so there is none. */
    fun getAdvertisementProvider(): AdvertisementProvider? = null

    /** The ad banner the mini apps share. */
    fun getAdBridge(): AdBridge = adBridge

    /** The device's location for the mini apps' ads. */
    fun getLocationProviderClient(): LocationProviderClient = locationProviderClient

    /** The kit's calls to VK's servers. */
    fun getApi(): SuperappServerApi = superappApi

    private val authBridge = AuthBridge()

    private val sessionStore = SessionStore()

    /** Where the sign-ins of the mini apps come from. */
    fun sessionStore(): SessionStore = sessionStore

    /** The kit's sign-in side. */
    fun getAuthBridge(): AuthBridge = authBridge

    private val uiBridge = UiBridge()

    /** The kit's UI settings. */
    fun uiBridge(): UiBridge = uiBridge

    class UiBridge {

        /** A dialog with a spinner; [cancelable] lets back close it. */
        fun createProgressDialog(context: Context, cancelable: Boolean): Dialog =
            Dialog(context).apply {
                setContentView(ProgressBar(context))
                setCancelable(cancelable)
            }

        /** The snackbar look that goes with the kit's theme. */
        fun snackbarTheme(): VkSnackbar.Theme =
            if (currentTheme == SuperappTheme.DARK) VkSnackbar.Theme.DARK else VkSnackbar.Theme.LIGHT
    }

    /** The kit's look: dark when its theme is. */
    fun getAppearance(): Appearance = Appearance

    object Appearance {
        fun isDark(): Boolean = currentTheme == SuperappTheme.DARK
    }

    /** The kit's theme as the screens read it. */
    fun themeInfo(): ThemeInfo = ThemeInfo

    object ThemeInfo {
        fun isDarkTheme(): Boolean = currentTheme == SuperappTheme.DARK
    }

    private val config = Config()

    /** The kit's settings, as the host sets them. */
    fun getConfig(): Config = config

    class Config {

        private val apiConfig = ApiConfig()

        fun getApiConfig(): ApiConfig = apiConfig
    }

    /** The VK API settings; [apiConfigValue] stays null until the host sets it. */
    class ApiConfig {
        var apiConfigValue: String? = null
    }

    /** The user's VK session: sign-in with VK is not rebuilt, so no one is ever signed in. */
    class Session {
        fun isLoggedIn(): Boolean = false

        /** The session's access token: none, as no one is signed in. */
        fun getAccessToken(): String? = null

        /** The signed-in user's token: none, as no one is signed in. */
        fun getUserToken(): String? = null
    }

    /** The apps a mini app's sign-in names as its source, set by the host, and the sign-in waiting to run. */
    class SessionStore {
        var authSource: Source? = null
        var fallbackSource: Source? = null
        var pendingAuth: AuthRequest? = null
            private set

        fun setPendingAuth(request: AuthRequest?) {
            pendingAuth = request
        }

        /** An app by its link and id. */
        class Source(val link: String?, val id: String?)
    }

    /** An ad network of the host. */
    class AdvertisementProvider

    /** The ad banner the mini apps share, with the parameters of the mini app that last asked for it. */
    class AdBridge {
        private val banner = Banner()

        fun getBanner(): Banner = banner

        class Banner {
            private var params = Params()

            fun getParams(): Params = params

            /** Drops the parameters kept. */
            fun release() {
                params = Params()
            }
        }

        class Params {
            var appId: Long? = null
                private set
            var adConfig: WebAdConfig? = null
                private set
            var bannerConfig: WebAdConfig? = null
                private set

            fun setAppId(appId: Long?) {
                this.appId = appId
            }

            fun setAdConfig(adConfig: WebAdConfig?) {
                this.adConfig = adConfig
            }

            fun setBannerConfig(bannerConfig: WebAdConfig?) {
                this.bannerConfig = bannerConfig
            }
        }
    }

    /** The device's last known location. */
    class LocationProviderClient {

        /**
         * The last location the device knows, or LocationCommon's default location when it knows none, has no
         * permission to tell, or takes longer than [timeoutMs].
         */
        fun getLastLocationOrNull(context: Context, timeoutMs: Long): Observable<Location> =
            Observable.fromCallable { lastKnownLocation(context) ?: LocationCommon.location }
                .timeout(timeoutMs, TimeUnit.MILLISECONDS, Observable.just(LocationCommon.location))

        private fun lastKnownLocation(context: Context): Location? {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
            return try {
                manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            } catch (e: SecurityException) {
                null
            }
        }
    }

    /** The kit's sign-in side: it hands out the user's VK session. */
    class AuthBridge {
        fun getSession(): Session = SuperAppApi.session

        fun isLoggedIn(): Boolean = session.isLoggedIn()

        /** Signs the user out for [reason]; no one is ever signed in, so there is no one to sign out. */
        fun logout(reason: com.vk.superapp.bridges.LogoutReason) = Unit
    }

    /** Opens links outside the app. */
    class LinksBridge {

        /** Opens [uri] in the app that handles it; false when there is none. */
        fun openUri(context: Context, uri: Uri): Boolean =
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
    }

    /** Makes the views that show images. */
    class ImageBridge {

        private val factory = VKImageController.Factory()

        fun imageLoaderFactory(): VKImageController.Factory = factory
    }
}
