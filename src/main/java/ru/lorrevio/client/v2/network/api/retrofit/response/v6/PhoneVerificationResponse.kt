/*
 * Parses a phone verification reply and translates its wire enums into the IPhoneVerification
 * enums. Gson fills the private nullable method and action fields from lowercase JSON strings. The
 * action and method getters map those fields on every read, so callers only ever see
 * IPhoneVerification types.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IPhoneVerification

data class PhoneVerificationResponse(

    @SerializedName("method")
    private val verificationMethod: VerificationMethod?,

    @SerializedName("action")
    private val verificationAction: VerificationAction?,

    @SerializedName("timer")
    override val timer: Int) : RetrofitResponseApi6(), IPhoneVerification {

    /**
     * Gson leaves verificationAction null for an action string matching neither constant, so a
     * value such as "retry", or a missing key, reads as UNKNOWN.
     */
    override val action: IPhoneVerification.Action
        get() = when (verificationAction) {
            VerificationAction.CHANGE_METHOD -> IPhoneVerification.Action.CHANGE_METHOD
            VerificationAction.RESEND_CODE -> IPhoneVerification.Action.RESEND_CODE
            else -> IPhoneVerification.Action.UNKNOWN
        }

    override val method: IPhoneVerification.Method
        get() = when (verificationMethod) {
            VerificationMethod.SMS -> IPhoneVerification.Method.SMS
            VerificationMethod.CALL -> IPhoneVerification.Method.CALL
            VerificationMethod.MOBILE_ID -> IPhoneVerification.Method.MOBILE_ID
            else -> IPhoneVerification.Method.UNKNOWN
        }

    /**
     * Wire names are lowercase with underscores, so "mobile_id" becomes MOBILE_ID; a constant
     * added here without a case in the method getter falls to UNKNOWN.
     */
    enum class VerificationMethod {
        @SerializedName("sms") SMS,
        @SerializedName("call") CALL,
        @SerializedName("mobile_id") MOBILE_ID
    }

    enum class VerificationAction {
        @SerializedName("change_method") CHANGE_METHOD,
        @SerializedName("resend_code") RESEND_CODE,
    }
}
