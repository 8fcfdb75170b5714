package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mamba.lite.R
import ru.lorrevio.client.v2.domain.social.AuthVendor

/**
 * Whether the fragment shows in the night (dark) configuration.
 */
fun Fragment.isDarkTheme(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * The vendor's sign-in icon for a light background; both VK vendors share one.
 */
fun getVendorIcon(vendor: AuthVendor?, context: Context): Drawable? = ContextCompat.getDrawable(
    context,
    when (vendor) {
        AuthVendor.VK_ID, AuthVendor.VK_CONNECT -> R.drawable.ic_vk_black
        AuthVendor.MAILRU -> R.drawable.ic_mailru_black
        AuthVendor.GOOGLE -> R.drawable.ic_google_black
        AuthVendor.TELEGRAM -> R.drawable.ic_tg_black
        AuthVendor.VIBER -> R.drawable.ic_viber_black
        AuthVendor.WHATSAPP -> R.drawable.ic_whatsapp_black
        AuthVendor.YANDEX -> R.drawable.ic_yandex_black
        AuthVendor.ODNOKLASSNIKI -> R.drawable.ic_ok_black
        AuthVendor.FACEBOOK -> R.drawable.ic_fb_black
        AuthVendor.INSTAGRAM -> R.drawable.ic_instagram_black
        null -> return null
    }
)

/**
 * The vendor's sign-in icon for a dark background.
 */
fun getDarkVendorIcon(vendor: AuthVendor?, context: Context): Drawable? = ContextCompat.getDrawable(
    context,
    when (vendor) {
        AuthVendor.VK_ID, AuthVendor.VK_CONNECT -> R.drawable.ic_vk_white
        AuthVendor.MAILRU -> R.drawable.ic_mailru_white
        AuthVendor.GOOGLE -> R.drawable.ic_google_white
        AuthVendor.TELEGRAM -> R.drawable.ic_tg_white
        AuthVendor.VIBER -> R.drawable.ic_viber_white
        AuthVendor.WHATSAPP -> R.drawable.ic_whatsapp_white
        AuthVendor.YANDEX -> R.drawable.ic_yandex_white
        AuthVendor.ODNOKLASSNIKI -> R.drawable.ic_ok_white
        AuthVendor.FACEBOOK -> R.drawable.ic_fb_white
        AuthVendor.INSTAGRAM -> R.drawable.ic_instagram_white
        null -> return null
    }
)
