// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
package ru.ok.android.externcalls.sdk.events.destroy

import ru.ok.android.externcalls.sdk.events.end.ConversationEndReason

data class ConversationDestroyedInfo(val reason: ConversationEndReason?)
