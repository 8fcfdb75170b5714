// Stand-in for the bridges of VK's superapp kit (no registry serves it; the files name it
// unnamed.SuperAppApi): only the members called.
package unnamed

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ProgressBar
import com.vk.core.snackbar.VkSnackbar
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.bridges.SuperappUiRouterBridge

object SuperAppApi {

    private val linksBridge = LinksBridge()

    private val imageBridge = ImageBridge()

    val superappApi = SuperappApi()

    val themeResolver = ThemeResolver()

    var currentTheme = SuperappTheme.LIGHT

    /** The VK session of the superapp kit. */
    val session = Session()

    /** The host app's screens for the kit; the host sets it. */
    lateinit var uiRouterBridge: SuperappUiRouterBridge

    fun uiRouter(): SuperappUiRouterBridge = uiRouterBridge

    fun linksBridge(): LinksBridge = linksBridge

    fun imageBridge(): ImageBridge = imageBridge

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
