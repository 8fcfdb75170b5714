/*
 * Forwards every statistics-filter call to one filter chosen on first use: DebugEventFilter in
 * debug mode, VkEventFilter otherwise.
 */
package com.vk.auth.internal

import com.vk.stat.utils.VkEventFilter
import com.vk.superapp.SuperappBrowserCore
import unnamed.DebugEventFilter
import unnamed.EventFilter
import unnamed.StatEvent

internal class DefaultEventFilter : EventFilter {

    /**
     * The debug check runs on first access, not at construction, and its result then stays fixed.
     */
    private val eventFilter: EventFilter by lazy {
        if (SuperappBrowserCore.isDebugMode()) {
            DebugEventFilter()
        } else {
            VkEventFilter()
        }
    }

    override fun accept(event: StatEvent, anonymous: Boolean): Boolean =
        eventFilter.accept(event, anonymous)

    override val isEnabled: Boolean
        get() = eventFilter.isEnabled

    override val hasEvents: Boolean
        get() = eventFilter.hasEvents

    override fun clear() = eventFilter.clear()
}
