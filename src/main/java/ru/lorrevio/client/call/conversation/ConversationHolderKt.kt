/*
 * Ready means the state's order is at or past Connected.
 */
package ru.lorrevio.client.call.conversation

import ru.ok.android.externcalls.sdk.Conversation

val Conversation.isReady: Boolean get() = state.order >= Conversation.State.Connected.order
