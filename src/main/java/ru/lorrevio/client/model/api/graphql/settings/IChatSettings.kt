/*
 * Exposes one non-null integer setting, autoDeleteContactInDays.
 */
package ru.lorrevio.client.model.api.graphql.settings

interface IChatSettings {
    val autoDeleteContactInDays: Int
}
