// Stand-in for VK's superapp API (the calls VK's superapp kit makes to VK's servers; no registry serves
// it, the files reach it as SuperAppApi.superappApi): the calls this project makes. VK's servers are not
// connected here, so every call fails with UnsupportedOperationException.
package unnamed

import com.vk.superapp.api.dto.app.WebOrderInfo
import org.json.JSONObject
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class SuperappServerApi {
    val app = Apps()
    val goodsOrders = GoodsOrders()
    val account = Account()
    val pixels = Pixels()
    val tokens = Tokens()
    val users = Users()
    val communities = Communities()
    val locationDataProvider = LocationDataProvider()
    val permissions = Permissions()
    val auth = Auth()

    /** The access token the calls are made with; null makes them with the user's own session. */
    var authToken: String? = null
        private set

    fun setAuthToken(token: String?) {
        authToken = token
    }

    /** The user's account data a mini app may ask for. */
    class Account {
        fun getEmail(requestId: Long): Observable<SignedAccountValue> = notConnected()

        fun getPhoneNumber(requestId: Long): Observable<SignedAccountValue> = notConnected()

        /** An access token of the mini app [appId], kept on VK's side under [key]. */
        fun requestToken(appId: Long, request: AuthRequest, key: String): Observable<AuthToken> = notConnected()
        /** Starts checking access to the account that [satToken] names: by password or by SMS code. */
        fun initPasswordCheck(satToken: String?): Observable<InitPasswordCheckResponse> = notConnected()

        /** Checks the SMS [code] of the access check [route]; gives the token of the granted access. */
        fun checkAccess(code: String, route: String?): Observable<String> = notConnected()

        /** Signs in to the account [login] with the password [pass] of its access check. */
        fun checkPassword(pass: String, login: String?): Observable<AuthResult> = notConnected()

        /** The accounts of the account switcher. */
        fun send(): Single<AccountsData> =
            Single.error(UnsupportedOperationException("VK's superapp API is not connected"))
    }

    /** Mini app orders and subscriptions. */
    class Apps {
        fun pingWebOrder(appId: Long, orderId: Int, attempt: Int?): Observable<WebOrderInfo> = notConnected()

        fun requestSubscriptionOrder(appId: Long, key: String, attempt: Int?): Observable<WebOrderInfo> = notConnected()

        fun requestSubscriptionOrderById(appId: Long, orderId: Int, attempt: Int?): Observable<WebOrderInfo> = notConnected()

        /** [payload] signed for the user [userId], so the mini app's server can trust it. */
        fun getSignedHash(userId: Long, payload: String): Observable<SignedHash> = notConnected()
    }

    /** Ad pixels a mini app fires. */
    class Pixels {
        fun retargeting(request: PixelRequests.RetargetingPixelRequest): Observable<Boolean> = notConnected()

        fun conversion(request: PixelRequests.ConversionPixelRequest): Observable<Boolean> = notConnected()
    }

    /** The tokens the user gave the mini apps. */
    class Tokens {
        fun getTokens(appId: Long): Observable<List<AuthToken>> = notConnected()
    }

    /** The location data of the mini apps' ads. */
    class LocationDataProvider {
        /** Hands VK the ad targeting [parameters]; answers with the ads' location data. */
        fun notifyLocationDataLoaded(parameters: Map<String, Number>): Observable<String> = notConnected()
    }

    /** The communities. */
    class Communities {
        fun groupInfo(groupId: Long): Observable<GroupInfoResult> = notConnected()
    }

    /** The users' profiles. */
    class Users {
        /** The VK API's answer with the profile of the user [userId] as the mini app [appId] may see it. */
        fun getUserInfo(userId: Long, appId: Long): Observable<JSONObject> = notConnected()
    }

    /** The scopes the user allowed the mini apps. */
    class Permissions {
        /** Whether each of [scopes] is allowed to [appId]. */
        fun getAllowedScopes(appId: Long, scopes: List<String>): Observable<Map<String, Boolean>> = notConnected()
    }

    /** The sign-in calls of VK's sign-in kit. */
    class Auth {
        /** What a sign-in with ESIA starts from. */
        fun getEsiaRequestData(): Observable<EsiaRequestData> = notConnected()

        /** The hash a sign-in with Sber ID is started with. */
        fun getHash(): Observable<AuthHash> = notConnected()

        /** Lets the user go on without validating the phone. */
        internal fun skipPhoneValidation(): io.reactivex.rxjava3.core.Single<com.vk.superapp.api.internal.requests.app.ConfirmResult> =
            notConnected<com.vk.superapp.api.internal.requests.app.ConfirmResult>().singleOrError()

        /** The user's phone and whether it needs validating, for a sign-in ([isAuth]) or the mini app [appId]. */
        internal fun checkPhoneValidation(isAuth: Boolean, appId: Long?): io.reactivex.rxjava3.core.Single<PhoneUserInfo> =
            notConnected<PhoneUserInfo>().singleOrError()
    }

    /** The hash a sign-in with an outside service is started with. */
    class AuthHash(val hash: String)

    /** Goods orders. */
    class GoodsOrders {
        fun getOrderStatus(orderId: Int): Single<GoodsOrderStatus> =
            Single.error(UnsupportedOperationException("VK's superapp API is not connected"))
    }

    private companion object {
        fun <T : Any> notConnected(): Observable<T> =
            Observable.error(UnsupportedOperationException("VK's superapp API is not connected"))
    }
}
