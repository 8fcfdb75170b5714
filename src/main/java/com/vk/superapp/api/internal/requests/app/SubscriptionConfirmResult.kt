/*
 * Two-value outcome, SUCCESS or FAILURE, as an internal enum.
 */
package com.vk.superapp.api.internal.requests.app

internal enum class SubscriptionConfirmResult {
    SUCCESS,
    FAILURE
}
