/*
 * Exposes the interests list for mismatches, which may be null.
 */
package ru.lorrevio.client.model.api

interface IMismatches {
    val interestsList: List<IInterest>?

}
