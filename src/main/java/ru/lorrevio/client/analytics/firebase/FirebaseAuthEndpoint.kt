/*
 * Reports sign-in, sign-out and registration to Firebase Analytics. Each tracker reads the pending
 * auth method from session settings, sends one event carrying it when present, clears it, then
 * refreshes three user properties from the account. Because the method is cleared after sending, a
 * second call before a new method is stored sends no event but still updates the properties.
 */
package ru.lorrevio.client.analytics.firebase

import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v2.analytics.AuthAnalyticsEndpoint
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway

class FirebaseAuthEndpoint @Inject constructor(
        private val accountGateway: IAccountGateway,
        private val sessionSettingsGateway: ISessionSettingsGateway
) : AuthAnalyticsEndpoint {

    /**
     * Storing an empty method makes the isEmpty checks in the trackers fail, so each stored method
     * is sent at most once.
     */
    private fun clearAuthMethod() {
        sessionSettingsGateway.setLastMethodForAnalytics("")
    }

    private fun setUserProperties(sex: String?, mainPhoto: String?, vip: String?) {
        // The Firebase instance is fetched from the application context on every report rather
        // than kept in a field.
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(MambaApplication.getContext())
        firebaseAnalytics.setUserProperty("Sex", sex)
        firebaseAnalytics.setUserProperty("MainPhoto", mainPhoto)
        firebaseAnalytics.setUserProperty("VIP", vip)
    }

    /**
     * Maps the account to property values. For example, a null or blank avatar gives "NoPhoto" and
     * hasVip true gives "VIP". Gender is sent in its toString form.
     */
    private fun reportUserProperties() {
        setUserProperties(
                accountGateway.gender.toString(),
                if (!TextUtils.isEmpty(accountGateway.avatar)) "Photo" else "NoPhoto",
                if (accountGateway.hasVip) "VIP" else "NotVip"
        )
    }

    override fun trackLogin() {
        val method = sessionSettingsGateway.lastMethodForAnalytics
        if (!TextUtils.isEmpty(method)) {
            FirebaseEvent.Builder("auth_event")
                    .addParam("method", method)
                    .getEvent()
                    .send()

            clearAuthMethod()
        }
        reportUserProperties()
    }

    override fun trackLogout() {
        val method = sessionSettingsGateway.lastMethodForAnalytics
        if (!TextUtils.isEmpty(method)) {
            FirebaseEvent.Builder("reg_event")
                    .addParam("method", method)
                    .getEvent()
                    .send()

            clearAuthMethod()
        }
        reportUserProperties()
    }

    override fun trackRegistration() {
        // A new account reports the pending auth method under the registration event.
        val method = sessionSettingsGateway.lastMethodForAnalytics
        if (!TextUtils.isEmpty(method)) {
            FirebaseEvent.Builder("reg_event")
                    .addParam("method", method)
                    .getEvent()
                    .send()

            clearAuthMethod()
        }
        reportUserProperties()
    }
}
