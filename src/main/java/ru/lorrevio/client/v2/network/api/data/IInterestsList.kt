/*
 * Wraps a nullable list of IInterest items for the API layer.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.IInterest

interface IInterestsList {
    val interests: List<IInterest>?
}
