/*
 * Maps verification method type numbers to vendors, with null for any other number. These numbers
 * are not AuthVendor ids: there FACEBOOK is 3, while here 3 means VK_CONNECT.
 */
package ru.lorrevio.client.v2.domain.verificatoin

enum class SocialVerificationVendor() {
    FACEBOOK,
    VK_CONNECT,
    YANDEX;

    companion object {
        fun fromVerificationMethodType(verificationMethodType: Int): SocialVerificationVendor? {
            return when(verificationMethodType) {
                1 -> FACEBOOK
                3, 10 -> VK_CONNECT
                9 -> YANDEX
                else -> null
            }
        }
    }
}
