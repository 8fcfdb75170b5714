/*
 * Declares no members, so an implementation has nothing to provide.
 */
package ru.lorrevio.client.core_module.profile

interface PlaceInSearchNetworkSource {
}
