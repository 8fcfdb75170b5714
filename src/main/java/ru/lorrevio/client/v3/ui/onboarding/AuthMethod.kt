/*
 * Models the sign-in choice as email or social with a vendor; spName is "email" or "social".
 */
package ru.lorrevio.client.v3.ui.onboarding

import ru.lorrevio.client.v2.domain.social.AuthVendor

sealed class AuthMethod(val spName: String) {

    object Email : AuthMethod("email")

    data class Social(val vendor: AuthVendor) : AuthMethod("social")

    companion object
}
