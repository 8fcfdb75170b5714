/*
 * Reports which verification factor is in use as a statistics field item.
 */
package com.vk.auth.verification.base

import com.vk.stat.sak.scheme.SchemeStatSak
import unnamed.StatItemProvider

enum class VerificationStatFactor(private val number: Int) : StatItemProvider {
    FIRST(number = 1),
    SECOND(number = 2);

    /**
     * The number becomes the item's last argument as text, so SECOND reports "2".
     */
    override fun toStatItem(): SchemeStatSak.RegistrationFieldItem {
        return SchemeStatSak.RegistrationFieldItem(
            SchemeStatSak.RegistrationFieldItem.Name.VERIFICATION_FACTOR_NUMBER,
            "",
            "",
            number.toString()
        )
    }
}
