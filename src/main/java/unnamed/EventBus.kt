package unnamed

/**
 * The app's default event bus: it keeps the objects registered on it.
 */
class EventBus {

    private val subscribers = LinkedHashSet<Any>()

    @Synchronized
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    @Synchronized
    fun isRegistered(subscriber: Any): Boolean = subscriber in subscribers

    @Synchronized
    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    /** Hands [event] to the subscribers that take events as a function of one argument. */
    fun post(event: Any) {
        val targets = synchronized(this) { subscribers.toList() }
        @Suppress("UNCHECKED_CAST")
        targets.forEach { (it as? (Any) -> Unit)?.invoke(event) }
    }

    companion object {
        private val DEFAULT = EventBus()

        @JvmStatic
        fun getDefault(): EventBus = DEFAULT

        val instance: EventBus
            get() = DEFAULT
    }
}
