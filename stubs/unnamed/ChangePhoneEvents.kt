// Stand-in for VK's phone change events of the superapp browser (no registry serves it; the files name
// it unnamed.ChangePhoneEvents): what the phone change screen posts on the event bus.
package unnamed

object ChangePhoneEvents {

    /** Closed: the phone change screen went away. */
    enum class EventKind {
        Closed
    }
}
