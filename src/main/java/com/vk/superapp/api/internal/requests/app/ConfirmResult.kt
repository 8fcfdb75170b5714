/*
 * Two-value outcome, OK or FAILURE, as an internal enum.
 */
package com.vk.superapp.api.internal.requests.app

internal enum class ConfirmResult {
    OK,
    FAILURE
}
