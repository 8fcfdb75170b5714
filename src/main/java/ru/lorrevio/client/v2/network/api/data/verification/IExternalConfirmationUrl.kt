/*
 * Exposes an optional confirmation URL for data types that carry one.
 */
package ru.lorrevio.client.v2.network.api.data.verification

interface IExternalConfirmationUrl {
    val confirmationUrl: String?
}
