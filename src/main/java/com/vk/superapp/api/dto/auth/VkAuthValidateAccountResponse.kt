/*
 * Holds the server answer to an account validation: whether the login looked like a phone or an
 * email, which flow comes next, and an optional sid. Parser.parse reads it from JSON, and the flow
 * is the only field that must be present and known.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

class VkAuthValidateAccountResponse(
    val isPhone: Boolean,
    val isEmail: Boolean,
    val flow: ValidateAccountFlow,
    val sid: String?
) {

    @Suppress("unused")
    enum class ValidateAccountFlow(val value: String) {
        NEED_PASSWORD_AND_VALIDATION("need_password_and_validation"),
        NEED_VALIDATION("need_validation"),
        NEED_PASSWORD("need_password"),
        NEED_REGISTRATION("need_registration");

        companion object Factory {
            /**
             * Matches the exact lowercase value, and anything else throws
             * IllegalArgumentException.
             */
            fun fromValue(flowName: String) =
                values().find { flowName == it.value }
                    ?: throw IllegalArgumentException("Unknown value for flow_name field")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkAuthValidateAccountResponse) return false

        if (isPhone != other.isPhone) return false
        if (isEmail != other.isEmail) return false
        if (flow != other.flow) return false
        if (sid != other.sid) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans enter the hash as 1 or 0 before the 31-based mixing of the other fields.
        var result = if (isPhone) 1 else 0
        result = 31 * result + (if (isEmail) 1 else 0)
        result = 31 * result + flow.hashCode()
        result = 31 * result + (sid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VkAuthValidateAccountResponse(isPhone=$isPhone, isEmail=$isEmail, flow=$flow, sid=$sid)"
    }

    companion object Parser {
        /**
         * A missing flow_name throws JSONException from getString. A missing is_phone or is_email
         * becomes false, and a missing sid stays null.
         */
        fun parse(json: JSONObject): VkAuthValidateAccountResponse {
            return VkAuthValidateAccountResponse(
                isPhone = json.optBoolean("is_phone"),
                isEmail = json.optBoolean("is_email"),
                flow = json.getString("flow_name").let { ValidateAccountFlow.Factory.fromValue(it) },
                sid = json.optString("sid", null)
            )
        }
    }
}
