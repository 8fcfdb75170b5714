/*
 * Runs the SDK's init and then connect on a conversation, in that order.
 */
package ru.lorrevio.client.call.conversation

import ru.ok.android.externcalls.sdk.Conversation

fun Conversation.initAndConnect() {
    init()
    connect()
}
