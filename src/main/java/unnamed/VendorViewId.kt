package unnamed

import ru.lorrevio.client.util.autotest.maintenance.replace_id.ViewIdType
import ru.lorrevio.client.v2.domain.social.AuthVendor

/**
 * The autotest view id type of a sign-in vendor's button; VK ID shares the VKontakte one.
 */
fun VendorViewId(vendor: AuthVendor?): ViewIdType = when (vendor) {
    AuthVendor.GOOGLE -> ViewIdType.AUTH_VENDOR_GOOGLE
    AuthVendor.INSTAGRAM -> ViewIdType.AUTH_VENDOR_INSTAGRAM
    AuthVendor.FACEBOOK -> ViewIdType.AUTH_VENDOR_FACEBOOK
    AuthVendor.MAILRU -> ViewIdType.AUTH_VENDOR_MAILRU
    AuthVendor.ODNOKLASSNIKI -> ViewIdType.AUTH_VENDOR_ODNOKLASSNIKI
    AuthVendor.YANDEX -> ViewIdType.AUTH_VENDOR_YANDEX
    AuthVendor.TELEGRAM -> ViewIdType.AUTH_VENDOR_TELEGRAM
    AuthVendor.VIBER -> ViewIdType.AUTH_VENDOR_VIBER
    AuthVendor.WHATSAPP -> ViewIdType.AUTH_VENDOR_WHATSAPP
    AuthVendor.VK_CONNECT -> ViewIdType.AUTH_VENDOR_VK_CONNECT
    AuthVendor.VK_ID -> ViewIdType.AUTH_VENDOR_VKONTAKTE
    null -> ViewIdType.NO_TYPE
}
