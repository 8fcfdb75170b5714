/*
 * Maps whether each side of a chat supports calls to one of four statuses.
 */
package ru.lorrevio.client.core_module.entities.chat

enum class CallSupportStatus {

    NO_ONE,
    ONLY_ME,
    ONLY_RECIPIENT,
    BOTH;

    companion object {

        fun fromFlags(supportedByMe: Boolean, supportedByContact: Boolean): CallSupportStatus {
            return when {
                // The combined case is checked first, so (true, false) falls through to ONLY_ME
                // and (false, false) reaches NO_ONE.
                supportedByMe && supportedByContact -> BOTH
                supportedByMe -> ONLY_ME
                supportedByContact -> ONLY_RECIPIENT
                else -> NO_ONE
            }
        }
    }
}
