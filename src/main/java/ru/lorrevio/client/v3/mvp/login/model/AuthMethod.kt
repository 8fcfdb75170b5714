package ru.lorrevio.client.v3.mvp.login.model

import ru.lorrevio.client.model.OauthVendor

/**
 * A way to sign in offered on the login screens: biometrics, or one of the OAuth vendors.
 */
sealed class AuthMethod {

    object Biometric : AuthMethod()

    data class Vendor(val vendorInfo: OauthVendor) : AuthMethod()
}
