/*
 * Premium service entry with no data, shared as one instance.
 */
package ru.lorrevio.client.model.api.graphql.account

object ThisIsMeService : PremiumService()
