// Stand-in for the password strength check of VK's sign-up (VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.PasswordCheckApi): VK's servers are not connected, so
// every check fails with UnsupportedOperationException.
package unnamed

import com.vk.auth.base.BaseAuthPresenter
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import io.reactivex.rxjava3.core.Single

class PasswordCheckApi(private val authParams: BaseAuthPresenter.AuthParams) {

    /** Rates [password] for the sign-up of [authParams]. */
    fun check(password: String): Single<AccountCheckPasswordResponse> =
        Single.error(UnsupportedOperationException("VK's API is not connected"))
}
