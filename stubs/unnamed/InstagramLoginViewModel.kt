// Stand-in for the Instagram sign-in's view model (Instagram's OAuth token exchange, a sign-in service, is not
// rebuilt; the login screen names it unnamed.InstagramLoginViewModel): no token is ever obtained.
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InstagramLoginViewModel : ViewModel() {

    private val _loginResult = MutableLiveData<String>()

    /** The access token of a finished sign-in; nothing is ever posted here. */
    val loginResult: LiveData<String> = _loginResult

    /** Nothing signs in through Instagram: the code is not exchanged. */
    fun requestAccessToken(code: String, clientId: String, secretId: String, grantType: String, redirectUri: String) = Unit
}
