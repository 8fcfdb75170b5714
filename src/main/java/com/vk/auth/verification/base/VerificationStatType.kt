/*
 * Wraps each verification channel's reported string as a statistics field item of verification
 * type.
 */
package com.vk.auth.verification.base

import com.vk.stat.sak.scheme.SchemeStatSak
import unnamed.StatItemProvider

enum class VerificationStatType(private val value: String) : StatItemProvider {
    SMS("sms"),
    CALL("call"),
    APP("app"),
    SMS_LIBVERIFY("sms_libverify"),
    CALL_LIBVERIFY("call_libverify"),
    EMAIL("email"),
    /**
     * PUSH reports "ecosystem_push"; every other constant reports its own name in lowercase.
     */
    PUSH("ecosystem_push");

    override fun toStatItem(): SchemeStatSak.RegistrationFieldItem {
        return SchemeStatSak.RegistrationFieldItem(
            SchemeStatSak.RegistrationFieldItem.Name.VERIFICATION_TYPE,
            "",
            "",
            value
        )
    }
}
