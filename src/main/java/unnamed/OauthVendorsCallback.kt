package unnamed

import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * Gets the oauth vendors the server offers; a failed load comes through onError.
 */
interface OauthVendorsCallback : Callbacks.ControllerCallback {
    fun onVendorsLoaded(oauthVendors: List<OauthVendor>)
}
