/*
 * Sealed root of the premium service entries, so a when over its subclasses can be exhaustive.
 */
package ru.lorrevio.client.model.api.graphql.account

sealed class PremiumService
