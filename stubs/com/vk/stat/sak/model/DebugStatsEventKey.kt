// Stand-in for VK's DebugStatsEventKey (the debug stats events of VK's auth kit statistics; no registry
// serves it): the events this project sends.
package com.vk.stat.sak.model

enum class DebugStatsEventKey {
    SUPERAPPKIT_SILENT_AUTH;

    /** The event's name in the stats: the constant in lower case. */
    fun key(): String = name.lowercase()
}
