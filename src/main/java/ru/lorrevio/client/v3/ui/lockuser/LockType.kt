/*
 * Declares four lock kinds as plain constants, with no fields or behavior.
 */
package ru.lorrevio.client.v3.ui.lockuser

enum class LockType {
    ANKETA,
    NAME,
    IP,
    TRACKER
}
