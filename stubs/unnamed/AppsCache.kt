// Stand-in for VK's AppsCache (the superapp browser's cache of open mini apps, VK's superapp kit; no
// registry serves it, the files name it unnamed.AppsCache): the contract its in-memory manager keeps.
package unnamed

interface AppsCache {
    /** Marks [appId]'s entry as in use, so it is not dropped. */
    fun acquire(appId: Long)

    /** Marks one use of [appId]'s entry as over. */
    fun release(appId: Long)

    /** Stores [entry] for [appId]; answers the entry it replaces. */
    fun put(appId: Long, entry: AppCacheEntry): AppCacheEntry?

    /** The entry of [appId], counted as a use. */
    fun get(appId: Long): AppCacheEntry?

    /** The entry of [appId], not counted as a use. */
    fun peek(appId: Long): AppCacheEntry?
}
