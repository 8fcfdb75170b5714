// Stand-in for the debug event filter of VK's statistics (VK's kits; no registry serves it): every event
// passes and is kept, so a debug build can see what was sent.
package unnamed

class DebugEventFilter : EventFilter {

    private val events = mutableListOf<StatEvent>()

    override fun accept(event: StatEvent, anonymous: Boolean): Boolean {
        synchronized(events) { events.add(event) }
        return true
    }

    override val isEnabled: Boolean
        get() = true

    override val hasEvents: Boolean
        get() = synchronized(events) { events.isNotEmpty() }

    override fun clear() = synchronized(events) { events.clear() }
}
