/*
 * Phone verification state: next action, method and an integer timer; Method and Action each
 * include UNKNOWN, while CodeMethod has only SMS and CALL.
 */
package ru.lorrevio.client.v2.network.api.data

interface IPhoneVerification {

    val action: Action

    val method: Method

    val timer: Int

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
