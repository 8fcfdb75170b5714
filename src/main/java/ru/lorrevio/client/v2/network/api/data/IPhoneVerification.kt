package ru.lorrevio.client.v2.network.api.data

/**
 * Server state for phone verification, with the timer before the next action.
 */
interface IPhoneVerification {

    fun getAction(): Action

    fun getMethod(): Method

    fun getTimer(): Int

    /**
     * UNKNOWN absorbs values not listed here.
     */
    enum class Method {
        SMS, CALL, MOBILE_ID, UNKNOWN
    }

    enum class Action {
        CHANGE_METHOD, RESEND_CODE, UNKNOWN
    }

    enum class CodeMethod {
        SMS, CALL
    }
}
