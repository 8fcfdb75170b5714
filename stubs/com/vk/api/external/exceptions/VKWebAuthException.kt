// Stand-in for VK's VKWebAuthException (a refused sign-in of VK's web sign-in, VK's API kit; no registry
// serves it): only the members called.
package com.vk.api.external.exceptions

class VKWebAuthException(
    /** The error code the sign-in answered, such as "access_denied". */
    val error: String?,
    /** The error's text for people. */
    val errorDescription: String?,
    /** Why the sign-in was refused. */
    val errorReason: String?,
    /** Whether the user has to give consent again before the sign-in can succeed. */
    val isConsentRequired: Boolean = false,
) : Exception(errorDescription ?: error)
