/*
 * Four outcomes a verification flow reports: success, alternate method, resend code or cancel.
 */
package ru.lorrevio.client.v3.ui.verification

enum class VerificationResult {
    SUCCESS,
    ALTERNATE_METHOD,
    RESEND_CODE,
    CANCEL,
}
