/*
 * Maps payment type strings to the three enum values; any other string makes parse throw
 * NoSuchElementException.
 */
package com.vk.superapp.bridges.dto

import java.util.NoSuchElementException

public enum class MiniAppPaymentType {
    Inapp, Subs, Balance;

    public companion object Parser {
        public fun parse(paymentType: String): MiniAppPaymentType {
            // Matching is exact and case-sensitive.
            return when(paymentType) {
                "mini_app_inapp" -> Inapp
                "mini_app_subs" -> Subs
                "mini_app_balance" -> Balance
                else -> throw NoSuchElementException()
            }
        }
    }
}
