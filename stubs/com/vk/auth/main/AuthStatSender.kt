// Stand-in for the statistics sender of VK's sign-in kit (VK's auth kit, a sign-in service; no registry
// serves it): the screens a sign-in step reports and what it reports of them. VK's statistics are not
// connected, so nothing is sent; only the members called.
package com.vk.auth.main

interface AuthStatSender {

    enum class Screen { UNKNOWN, PASSWORD }

    /** The screen of the sign-up for [login] opened; [bySid] when the sign-up goes on from a session. */
    fun onScreenOpened(login: String, bySid: Boolean) = Unit

    fun onSuccess(screen: Screen) = Unit

    fun onError(screen: Screen, error: Throwable) = Unit
}
