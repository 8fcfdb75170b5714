// Stand-in for the event filter of VK's statistics (VK's kits; no registry serves it): which events are
// sent, and the events it holds.
package unnamed

interface EventFilter {

    /** Whether [event] is sent; [anonymous] when it is sent without the user. */
    fun accept(event: StatEvent, anonymous: Boolean): Boolean

    val isEnabled: Boolean

    val hasEvents: Boolean

    fun clear()
}
