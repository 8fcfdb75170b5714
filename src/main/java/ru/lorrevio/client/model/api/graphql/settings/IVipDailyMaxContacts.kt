/*
 * Exposes a single non-null integer count.
 */
package ru.lorrevio.client.model.api.graphql.settings

interface IVipDailyMaxContacts {
    val count: Int
}
