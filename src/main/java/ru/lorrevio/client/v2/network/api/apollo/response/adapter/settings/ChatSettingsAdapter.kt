/*
 * Reads the auto-delete period for non-mutual chat contacts from the query data once, when the
 * adapter is constructed.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.settings

import ru.lorrevio.client.api.ql.MyChatSettingsQuery
import ru.lorrevio.client.model.api.graphql.settings.IChatSettings

class ChatSettingsAdapter(data: MyChatSettingsQuery.Data): IChatSettings {
    override val autoDeleteContactInDays: Int = data.my.messenger.settings.autodeleteNotMutualContactInDays
}
