/*
 * Enumerates two cases, mandatory verification and blocking notice, with no behavior.
 */
package ru.lorrevio.client.v3.ui.logout

enum class LogoutDialogCase {
    MANDATORY_VERIFICATION,
    BLOCKING_NOTICE
}
