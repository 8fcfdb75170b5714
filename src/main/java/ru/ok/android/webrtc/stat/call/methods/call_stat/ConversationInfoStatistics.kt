/*
 * Writes the conversation id from the provider into the event map under the key "vcid" each time
 * addStats runs.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.webrtc.ConversationIdProvider

class ConversationInfoStatistics(private val cidProvider: ConversationIdProvider) {

    fun addStats(map: EventItemsMap) {
        map.set("vcid", cidProvider.conversationId)
    }
}
