/*
 * A browser activity for changing the account phone number. It closes at once when there is no
 * logged-in session. Otherwise it registers a phone-change callback for its lifetime, and when
 * destroyed it posts a Closed event and removes the registration.
 */
package com.vk.superapp.browser.internal.ui.changephone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.browser.ui.VkBrowserActivity
import unnamed.AppEventRegistry
import unnamed.ChangePhoneEvents
import unnamed.EventBus
import unnamed.SuperAppApi

internal class VkChangePhoneActivity : VkBrowserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing before registration means onDestroy still posts Closed and unregisters, even
        // though nothing was registered.
        if (!SuperAppApi.session.isLoggedIn()) {
            finish()
            return
        }
        AppEventRegistry.register("phone_change", PhoneChangeCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.instance.post(ChangePhoneEvents.EventKind.Closed)
        AppEventRegistry.unregister()
    }

    companion object {
        private const val EXTRA_DIRECT_URL = "directUrl"

        /**
         * The launch intent carries the phone-change page URL under EXTRA_DIRECT_URL.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, VkChangePhoneActivity::class.java)
                .putExtras(Bundle().apply { putString(EXTRA_DIRECT_URL, getDirectUrl()) })

        /**
         * The host is read from SuperappApiCore on each call, so the URL follows the currently
         * configured host.
         */
        fun getDirectUrl() = "https://id.${SuperappApiCore.getHost()}/account/#/phone-change"
    }
}
