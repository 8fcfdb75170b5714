// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.topology

import ru.ok.android.webrtc.Topology

interface CallTopology {
    val identity: Topology

    fun `is`(topology: Topology): Boolean = identity == topology
}
