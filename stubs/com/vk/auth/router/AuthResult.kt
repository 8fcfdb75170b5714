// Stand-in for the result a flow of VK's sign-in screens ends with (VK's auth kit, a sign-in service; no
// registry serves it); only the members called.
package com.vk.auth.router

sealed class AuthResult {

    /** The flow ended, with the [accessToken] and [userId] it signed in, when it did. */
    class Finish(val accessToken: String?, val userId: Long?) : AuthResult()
}
