// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
package ru.ok.android.externcalls.sdk.events.end

data class ConversationEndInfo(val reason: ConversationEndReason?)
