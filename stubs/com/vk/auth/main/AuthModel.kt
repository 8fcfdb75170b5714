// Stand-in for the sign-in model of VK's sign-in kit (a sign-in service; no registry serves it): what the
// client does with a sign-in; only the members called.
package com.vk.auth.main

import io.reactivex.rxjava3.core.Observable
import unnamed.AuthResult

interface AuthModel {

    /** The URI scheme the kit's sign-in pages return to the client by. */
    fun getScheme(): String

    /** Signs the client in with [authResult]; completes when it has. */
    fun signUp(authResult: AuthResult): Observable<Unit>
}
