package ru.lorrevio.client.core_module.verification

/**
 * Possible vendors for the verification in the messengers
 */
enum class MessengerVerificationVendor {
    TELEGRAM,
    VIBER,
    WHATSAPP;

    companion object {
        /**
         * Get vendor of the verification by verification method type
         *
         * @return vendor from the enum, or null if method type is not from the list
         */
        fun fromVerificationMethodType(verificationMethodType: Int): MessengerVerificationVendor? = when (verificationMethodType) {
            // Only codes 4, 5 and 7 map to a vendor; any other Int, including 6, gives null, which
            // callers must handle.
            4 -> TELEGRAM
            5 -> VIBER
            7 -> WHATSAPP
            else -> null
        }
    }
}
