// Stand-in for VK's AuthHelper (the sign-in kit's sign-in calls to VK's servers; no registry serves it, the
// files name it unnamed.AuthHelper): only the members called. Sign-in with VK is not rebuilt, so every
// sign-in fails with UnsupportedOperationException.
package unnamed

import android.content.Context
import com.vk.dto.common.id.UserId
import io.reactivex.rxjava3.core.Observable

object AuthHelper {

    /** Drops the current session and signs in with [exchangeToken] of the user [userId]. */
    fun resetSessionAndExchange(
        context: Context,
        exchangeToken: String,
        userId: UserId,
        authMetaInfo: AuthMetaInfo
    ): Observable<AuthResult> = Observable.error(UnsupportedOperationException("VK sign-in is not connected"))
}
