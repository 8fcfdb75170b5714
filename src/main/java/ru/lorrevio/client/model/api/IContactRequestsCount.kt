/*
 * Exposes newCount, the count of new contact requests, as a non-null Int.
 */
package ru.lorrevio.client.model.api

interface IContactRequestsCount {
    val newCount: Int
}
