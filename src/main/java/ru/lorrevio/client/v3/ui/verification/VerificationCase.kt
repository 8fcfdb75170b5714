/*
 * Three cases in which verification can run: default, mandatory and during registration.
 */
package ru.lorrevio.client.v3.ui.verification

enum class VerificationCase {
    DEFAULT,
    MANDATORY,
    REGISTRATION,
}
