package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.domain.social.SocialUtils
import ru.lorrevio.client.v3.mvp.login.model.AuthMethod

/**
 * The looks of the older sign-in screens' methods: the main method button (background, icon, text
 * and its colour) and the title and icon of a row in the methods sheet. A null method is the
 * sheet's "other methods" row.
 */
class OnboardingUiFactory @Inject constructor(
    private val context: Context
) {

    fun getButtonMethodName(method: AuthMethod?): String = when (method) {
        null -> context.getString(R.string.other_auth_methods)
        AuthMethod.Biometric -> context.getString(R.string.enable_fingerprint_dialog_title)
        is AuthMethod.Vendor -> method.vendorInfo.vendor?.let { SocialUtils.getSocialNetworkName(it) }
            ?: method.vendorInfo.name
    }

    /**
     * The icon of the method's row in the methods sheet.
     */
    fun getMenuIcon(method: AuthMethod?): Int = when (method) {
        null -> R.drawable.universal_ic_more
        AuthMethod.Biometric -> R.drawable.ic_fingerprint
        is AuthMethod.Vendor -> getVendorIconRes(method.vendorInfo.vendor)
    }

    fun getButtonIcon(method: AuthMethod): Drawable? = ContextCompat.getDrawable(context, getMenuIcon(method))

    /**
     * Biometrics take the accent button; a vendor takes the plain one, with its own icon.
     */
    fun getButtonBackground(method: AuthMethod): Drawable? = ContextCompat.getDrawable(
        context,
        when (method) {
            AuthMethod.Biometric -> R.drawable.onboarding_button_accent_background
            is AuthMethod.Vendor -> R.drawable.onboarding_button_background
        }
    )

    /**
     * A format string whose one argument is the method's name.
     */
    fun getButtonTextRes(method: AuthMethod): Int = when (method) {
        AuthMethod.Biometric -> R.string.onboarding_sign_in_with
        is AuthMethod.Vendor -> R.string.onboarding_continue_with
    }

    fun getButtonTextColor(method: AuthMethod): Int = ContextCompat.getColor(
        context,
        when (method) {
            AuthMethod.Biometric -> R.color.universal_white
            is AuthMethod.Vendor -> R.color.universal_clickable_text_color
        }
    )

    private fun getVendorIconRes(vendor: AuthVendor?): Int = when (vendor) {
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
        null -> R.drawable.universal_ic_more
    }
}
