/*
 * Enumerates the two interest destinations, OWN_PROFILE and SEARCH_FILTER.
 */
package ru.lorrevio.client.v3.mvp.interests.model

enum class InterestDestination {
    OWN_PROFILE,
    SEARCH_FILTER
}
