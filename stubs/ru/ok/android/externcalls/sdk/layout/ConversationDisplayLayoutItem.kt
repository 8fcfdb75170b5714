// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
package ru.ok.android.externcalls.sdk.layout

import ru.ok.android.webrtc.layout.VideoDisplayLayout

data class ConversationDisplayLayoutItem(
    val key: ConversationVideoTrackParticipantKey,
    val layout: VideoDisplayLayout,
)
