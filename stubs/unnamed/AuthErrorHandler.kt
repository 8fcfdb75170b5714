// Stand-in for VK's AuthErrorHandler (the sign-in kit's screens that resolve a failed sign-in, such as a
// deactivated or banned account; no registry serves it, the files name it unnamed.AuthErrorHandler): only
// the members called. Sign-in with VK is not rebuilt, so it takes no error and the caller reports it.
package unnamed

import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

class AuthErrorHandler(
    private val activity: FragmentActivity,
    /** Runs a new sign-in, once the user has resolved the error. */
    private val runAuth: (Observable<AuthResult>) -> Unit
) {

    /**
     * Takes [error] over when a screen of the kit can resolve it, ending in [onSuccess] or [onUserDenied];
     * false when it does not take it.
     */
    fun bindWithError(
        error: Throwable,
        authMetaInfo: AuthMetaInfo,
        onSuccess: (AuthResult) -> Unit,
        onUserDenied: () -> Unit
    ): Boolean = false
}
