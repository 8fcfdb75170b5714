// Stand-in for VK's VkClientAuthLib of the sign-in kit (no registry serves it): the client's sign-in
// settings; only the members called.
package com.vk.auth.main

import java.util.concurrent.CopyOnWriteArrayList

object VkClientAuthLib {

    /** The client's legal links; none until the client sets them. */
    var legalInfo: VkClientLegalInfo = VkClientLegalInfo("", "", null)

    /** The sign-in page's URL and the host of VK's web pages; empty until the client sets them. */
    private var authUrl: String = ""
    private var vkUiHost: String = ""

    fun setUrls(authUrl: String, vkUiHost: String) {
        this.authUrl = authUrl
        this.vkUiHost = vkUiHost
    }

    fun getAuthUrl(): String = authUrl

    fun getVkUiHost(): String = vkUiHost

    private val callbacks = CopyOnWriteArrayList<VkClientAuthCallback>()

    /** Registers [callback] once; adding it again changes nothing. */
    fun addCallback(callback: VkClientAuthCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: VkClientAuthCallback) {
        callbacks.remove(callback)
    }

    /** Runs [action] on every registered callback, in the order they were added. */
    fun forEachCallback(action: (VkClientAuthCallback) -> Unit) {
        callbacks.forEach(action)
    }
}
