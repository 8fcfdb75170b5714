/*
 * Maps each view type to one fixed resource id and writes that id onto the view. Every type except
 * NO_TYPE gets an id, so the same type always yields the same id regardless of screen.
 */
package unnamed

import android.view.View
import com.mamba.lite.R
import ru.lorrevio.client.util.autotest.maintenance.replace_id.ReplaceIdEnvironment
import ru.lorrevio.client.util.autotest.maintenance.replace_id.ViewIdType

/**
 * Gives the sign-in screens' generated views (vendor buttons, fields) the fixed ids that the
 * autotests look them up by, one id per view type.
 */
class ReplaceViewIdInteractor(val environment: ReplaceIdEnvironment?) {

    /**
     * A view of NO_TYPE keeps its own id.
     */
    fun replaceId(view: View, type: ViewIdType) {
        // The id is assigned directly, replacing any id the view had before, including one from
        // its layout.
        idOf(type)?.let { view.id = it }
    }

    /**
     * An exhaustive when with no else branch: adding a ViewIdType fails to compile until it is
     * mapped here. NO_TYPE is the only type mapped to null.
     */
    private fun idOf(type: ViewIdType): Int? = when (type) {
        ViewIdType.NO_TYPE -> null
        ViewIdType.LOGIN_FIELD -> R.id.login_field
        ViewIdType.MAIL_FIELD -> R.id.mail_field
        ViewIdType.GENDER_FIELD -> R.id.gender_field
        ViewIdType.DATE_FIELD -> R.id.date_field
        // For example, AUTH_VENDOR_GOOGLE always becomes R.id.auth_vendor_google.
        ViewIdType.AUTH_VENDOR_GOOGLE -> R.id.auth_vendor_google
        ViewIdType.AUTH_VENDOR_INSTAGRAM -> R.id.auth_vendor_instagram
        ViewIdType.AUTH_VENDOR_FACEBOOK -> R.id.auth_vendor_facebook
        ViewIdType.AUTH_VENDOR_MAILRU -> R.id.auth_vendor_mailru
        ViewIdType.AUTH_VENDOR_ODNOKLASSNIKI -> R.id.auth_vendor_odnoklassniki
        // VKONTAKTE and VK_CONNECT are separate types with separate ids.
        ViewIdType.AUTH_VENDOR_VKONTAKTE -> R.id.auth_vendor_vkontakte
        ViewIdType.AUTH_VENDOR_VK_CONNECT -> R.id.auth_vendor_vk_connect
        ViewIdType.AUTH_VENDOR_YANDEX -> R.id.auth_vendor_yandex
        ViewIdType.AUTH_VENDOR_TELEGRAM -> R.id.auth_vendor_telegram
        ViewIdType.AUTH_VENDOR_VIBER -> R.id.auth_vendor_viber
        ViewIdType.AUTH_VENDOR_WHATSAPP -> R.id.auth_vendor_whatsapp
        ViewIdType.AUTH_EMAIL_OR_LOGIN -> R.id.auth_email_or_login
        ViewIdType.AUTH_FINGERPRINT -> R.id.auth_fingerprint
        ViewIdType.CANCEL -> R.id.cancel
    }
}
