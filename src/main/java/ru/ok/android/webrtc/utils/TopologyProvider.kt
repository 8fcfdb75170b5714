/*
 * Holds a replaceable supplier of the call topology. Each read of identity calls whichever
 * supplier is current, so a supplier set through topology changes later reads.
 */
package ru.ok.android.webrtc.utils

import ru.ok.android.webrtc.Topology
import ru.ok.android.webrtc.topology.CallTopology

class TopologyProvider(private var topologySupplier: () -> CallTopology) {
    val identity: Topology
        get() = topologySupplier().identity

    var topology: () -> CallTopology
        get() = topologySupplier
        set(value) {
            topologySupplier = value
        }
}
