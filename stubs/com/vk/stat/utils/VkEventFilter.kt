// Stand-in for the release event filter of VK's statistics (VK's kits; no registry serves it): every event
// passes and none is kept.
package com.vk.stat.utils

import unnamed.EventFilter
import unnamed.StatEvent

class VkEventFilter : EventFilter {

    override fun accept(event: StatEvent, anonymous: Boolean): Boolean = true

    override val isEnabled: Boolean
        get() = true

    override val hasEvents: Boolean
        get() = false

    override fun clear() = Unit
}
