// Stand-in for VK's BoundedCache (VK's core utils; no registry serves it, the files name it
// unnamed.BoundedCache): keeps at most maxSize entries, drops the least recently used one first and
// tells its listener about every entry it drops.
package unnamed

class BoundedCache<K, V>(private val maxSize: Int, private val onRemovedAction: CacheEntryListener<K, V>) {

    private val entries = LinkedHashMap<K, V>(maxSize + 1, 0.75f, true)

    /** Stores [value] for [key]; answers the value it replaces. */
    @Synchronized
    fun put(key: K, value: V): V? {
        val previous = entries.put(key, value)
        if (previous != null && previous !== value) onRemovedAction.onEntryRemoved(key, previous)
        while (entries.size > maxSize) {
            val eldest = entries.entries.first()
            entries.remove(eldest.key)
            onRemovedAction.onEntryRemoved(eldest.key, eldest.value)
        }
        return previous
    }

    /** The value of [key], which becomes the most recently used. */
    @Synchronized
    fun get(key: K): V? = entries[key]

    /** The value of [key], leaving the use order as it is. */
    @Synchronized
    fun peek(key: K): V? = entries.entries.firstOrNull { it.key == key }?.value

    /** Told about each entry the cache drops. */
    open class CacheEntryListener<K, V> {
        open fun onEntryRemoved(key: K, entry: V) = Unit
    }
}
