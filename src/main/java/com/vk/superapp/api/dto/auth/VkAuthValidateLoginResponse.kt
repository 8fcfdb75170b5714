/*
 * Holds the answer to a login validation: which confirmation the login needs next, plus an
 * optional sid, phone and email, all read from JSON by Parser.parse.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

class VkAuthValidateLoginResponse(
    val result: ValidateResult,
    val sid: String?,
    val phone: String?,
    val email: String?
) {

    @Suppress("unused")
    enum class ValidateResult(val value: String) {
        NEED_PASSWORD("need_password"),
        NEED_PHONE_CONFIRM("need_phone_confirm"),
        NEED_EMAIL_CONFIRM("need_email_confirm");
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkAuthValidateLoginResponse) return false

        if (result != other.result) return false
        if (sid != other.sid) return false
        if (phone != other.phone) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        // Named result1 so that it does not shadow the result property read on this line.
        var result1 = result.hashCode()
        result1 = 31 * result1 + (sid?.hashCode() ?: 0)
        result1 = 31 * result1 + (phone?.hashCode() ?: 0)
        result1 = 31 * result1 + (email?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "VkAuthValidateLoginResponse(result=$result, sid=$sid, phone=$phone, email=$email)"
    }

    companion object Parser {
        /**
         * sid, phone and email are null when their keys are absent.
         */
        fun parse(json: JSONObject): VkAuthValidateLoginResponse {
            return VkAuthValidateLoginResponse(
                result = json.getString("result").let {
                    // first throws NoSuchElementException when the result string matches no
                    // ValidateResult value, and getString above throws JSONException when the key
                    // is missing.
                    ValidateResult.values().first { res -> res.value == it }
                },
                sid = json.optString("sid", null),
                phone = json.optString("phone", null),
                email = json.optString("email", null)
            )
        }
    }
}
