package com.vk.auth.validation.internal

internal interface PhoneValidationContract {
    enum class SkipBehaviour {
        /** Logout */
        LOGOUT,

        /** Unlink phone */
        UNLINK,

        /** Ничего не делать */
        NOTHING;

        /**
         * True only for NOTHING. The presenter uses it as the tracked can-skip flag.
         */
        val isNothing get() = this == NOTHING
    }
}
