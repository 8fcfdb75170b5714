// Stand-in for the outside sign-in provider of VK's sign-in kit (a sign-in service; no registry serves it):
// gives the sign-in URI for a request.
package unnamed

import io.reactivex.rxjava3.core.Single

interface ExternalAuthProvider {
    fun getAuthUri(request: ExternalAuthRequest): Single<String>
}
