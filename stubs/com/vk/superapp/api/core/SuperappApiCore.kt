// Stand-in for VK's SuperappApiCore (the API core of VK's superapp kit; no registry serves it): only the
// members this project calls.
package com.vk.superapp.api.core

import android.content.Context
import java.util.UUID

object SuperappApiCore {
    private const val DEFAULT_HOST = "vk.com"

    /** No device id provider is connected here, so one random id stands for the device while the app runs. */
    private val randomDeviceId: String by lazy { UUID.randomUUID().toString() }

    /** The application context; the host app sets it when it starts the kit. */
    lateinit var context: Context

    /** The VK host the kit talks to, without scheme. */
    fun getHost(): String = DEFAULT_HOST

    fun getDeviceId(): String = randomDeviceId

    /** The client's VK app id; the host app sets it when it starts the kit. */
    var appId: Int = 0

    /** Whether the client's sign-ins carry a PKCE challenge; the host app sets it. */
    var isPkceSupported: Boolean = false
}
