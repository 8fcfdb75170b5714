// Stand-in for VK's superapp API (the calls VK's superapp kit makes to VK's servers; no registry serves
// it, the files reach it as SuperAppApi.superappApi): the calls this project makes. VK's servers are not
// connected here, so every call fails with UnsupportedOperationException.
package unnamed

import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse

class SuperappApi {
    val app = Apps()
    val goodsOrders = GoodsOrders()
    val account = Account()
    val pixels = Pixels()

    /** The user's account data a mini app may ask for. */
    class Account {
        fun getEmail(requestId: Long): Observable2<SignedAccountValue> = notConnected()

        fun getPhoneNumber(requestId: Long): Observable2<SignedAccountValue> = notConnected()

        /** Starts checking access to the account that [satToken] names: by password or by SMS code. */
        fun initPasswordCheck(satToken: String?): Observable2<InitPasswordCheckResponse> = notConnected()

        /** Checks the SMS [code] of the access check [route]; gives the token of the granted access. */
        fun checkAccess(code: String, route: String?): Observable2<String> = notConnected()

        /** Signs in to the account [login] with the password [pass] of its access check. */
        fun checkPassword(pass: String, login: String?): Observable2<AuthResult> = notConnected()

        /** The accounts of the account switcher. */
        fun send(): SingleResult<AccountsData> =
            SingleResult.error(UnsupportedOperationException("VK's superapp API is not connected"))
    }

    /** Mini app orders and subscriptions. */
    class Apps {
        fun pingWebOrder(appId: Long, orderId: Int, attempt: Int?): Observable2<WebOrderInfo> = notConnected()

        fun requestSubscriptionOrder(appId: Long, key: String, attempt: Int?): Observable2<WebOrderInfo> = notConnected()

        fun requestSubscriptionOrderById(appId: Long, orderId: Int, attempt: Int?): Observable2<WebOrderInfo> = notConnected()
    }

    /** Ad pixels a mini app fires. */
    class Pixels {
        fun retargeting(request: PixelRequests.RetargetingPixelRequest): Observable2<Boolean> = notConnected()

        fun conversion(request: PixelRequests.ConversionPixelRequest): Observable2<Boolean> = notConnected()
    }

    /** Goods orders. */
    class GoodsOrders {
        fun getOrderStatus(orderId: Int): SingleResult<GoodsOrderStatus> =
            SingleResult.error(UnsupportedOperationException("VK's superapp API is not connected"))
    }

    private companion object {
        fun <T : Any> notConnected(): Observable2<T> =
            Observable2.error(UnsupportedOperationException("VK's superapp API is not connected"))
    }
}
