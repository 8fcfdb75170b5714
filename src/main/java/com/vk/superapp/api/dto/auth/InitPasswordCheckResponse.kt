/*
 * Wraps the flow chosen for a password check and maps its string form to the Flow enum, and
 * equality and hashing depend on the flow alone.
 */
package com.vk.superapp.api.dto.auth

class InitPasswordCheckResponse(val flow: Flow) {

    @Suppress("unused")
    enum class Flow(val value: String) {
        PASSWORD("password"),
        SMS_CODE("sms_code");

        companion object Factory {
            /**
             * Throws IllegalStateException for null and also for any string other than password or
             * sms_code.
             */
            fun fromValue(value: String?): Flow {
                return values().find { it.value == value }
                    ?: throw IllegalStateException("Flow state can't be null")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitPasswordCheckResponse) return false

        return flow == other.flow
    }

    override fun hashCode(): Int {
        return flow.hashCode()
    }

    override fun toString(): String {
        return "InitPasswordCheckResponse(flow=$flow)"
    }

    companion object {}

}
