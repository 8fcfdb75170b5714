// Stand-in for the API callbacks of VK's sign-in kit (VK's auth kit, a sign-in service; no registry serves
// it): what a presenter does when a check could not start or the password was wrong.
package com.vk.auth.api

class ApiCallbacks(
    val onInitError: ((ApiRequest.Result) -> Unit)? = null,
    val onPasswordError: ((ApiRequest.Result) -> Unit)? = null
)
