package ru.lorrevio.client.repository_module.profile

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.core_module.profile.toPublicProfile
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.extension.orTrue

/**
 * Repository for managing and caching the canIgnore status of profiles.
 *
 * Features:
 * - Thread-safe caching with ConcurrentHashMap
 * - TTL expiration to keep data fresh (5 minutes)
 * - Fallback logic: default to `true` (block allowed) if profile is unavailable
 * - Per-user locking to prevent duplicated concurrent loads
 *
 * @property profileRepository Repository for loading profile data
 */
@Singleton
class CanBlockRepository @Inject constructor(
    private val profileRepository: ProfileRepository
) {

    /**
     * Cached canIgnore status entry with timestamp
     *
     * @property canIgnore Whether the user can ignore/block this profile
     * @property timestamp Time when this value was cached (milliseconds since epoch)
     */
    data class CachedCanIgnoreStatus(
        val canIgnore: Boolean,
        val timestamp: Long
    ) {
        /**
         * Check if this cache entry has expired based on TTL
         *
         * @return true if the entry is older than TTL_MS
         */
        fun isExpired(): Boolean {
            // Strictly greater, so an entry exactly TTL_MS old still counts as fresh.
            return System.currentTimeMillis() - timestamp > TTL_MS
        }
    }

    /**
     * Cache storage: userId -> CachedCanIgnoreStatus
     * Thread-safe ConcurrentHashMap to allow concurrent access
     */
    private val cache = ConcurrentHashMap<Long, CachedCanIgnoreStatus>()

    /**
     * Per-user mutex to prevent duplicated concurrent loads for the same userId
     */
    private val mutexes = ConcurrentHashMap<Long, Mutex>()

    /**
     * Per-user invalidation counter, so a load that started before an invalidation does not keep its value
     */
    private val generations = ConcurrentHashMap<Long, Long>()

    /**
     * Clear all cached data.
     */
    fun clearCache() {
        logTraceGroup(TAG, "Clearing all cache")
        cache.clear()
        mutexes.clear()
    }

    /**
     * Get or load canIgnore status for the specified user.
     *
     * This method:
     * 1. Checks if value exists in cache
     * 2. If in cache, returns it only if not expired (TTL check)
     * 3. If not cached or expired, acquires per-user mutex, checks the cache again and loads from network
     *
     * Fallback logic:
     * - If profile is not available → defaults to `true` (block allowed)
     * - If profile is available → uses `profile.isPossibleIgnore().orTrue()`
     *
     * @param userId User ID to check canIgnore status for
     * @return canIgnore status (true if user can be blocked, false otherwise)
     */
    suspend fun getOrLoadCanIgnoreStatus(userId: Long): Boolean {
        // Check cache first (fast path, no lock needed)
        val cached = cache[userId]
        if (cached != null && !cached.isExpired()) {
            logTraceGroup(TAG, "Cache HIT for userId=$userId, value=${cached.canIgnore}")
            return cached.canIgnore
        }

        // Dropping the stale entry means a failed or slow reload leaves no outdated value readable
        // by other callers.
        if (cached != null) {
            logTraceGroup(TAG, "Cache EXPIRED for userId=$userId")
            // Remove expired entry
            cache.remove(userId)
        }
        logTraceGroup(TAG, "Cache MISS for userId=$userId, loading from network")

        // Get or create mutex for this userId
        val mutex = mutexes.computeIfAbsent(userId) { Mutex() }

        // The finally block runs after the early returns inside withLock, so the mutex cleanup
        // also happens on cache hits after the lock.
        try {
            // Acquire lock to prevent duplicated concurrent loads
            mutex.withLock {
                // Double-check after acquiring lock
                val recheckCached = cache[userId]
                // Another coroutine may have loaded the value while this one waited for the lock,
                // so this avoids a second network call.
                if (recheckCached != null && !recheckCached.isExpired()) {
                    logTraceGroup(TAG, "Cache HIT after lock for userId=$userId")
                    return recheckCached.canIgnore
                }

                // Load from network
                val generation = generations[userId]
                val canIgnore = loadCanIgnoreFromNetwork(userId)

                // Cache the result
                val entry = CachedCanIgnoreStatus(
                    canIgnore = canIgnore,
                    timestamp = System.currentTimeMillis()
                )
                cache[userId] = entry
                if (generations[userId] != generation) {
                    cache.remove(userId, entry)
                }

                logTraceGroup(TAG, "Loaded and cached for userId=$userId, value=$canIgnore")
                return canIgnore
            }
        } finally {
            // Drop the mutex once nobody holds it
            if (!mutex.isLocked) {
                mutexes.remove(userId)
            }
        }
    }

    /**
     * Invalidate cached canIgnore status for the specified user,
     * forcing a fresh load on next check.
     *
     * @param userId User ID to invalidate cache for
     */
    fun invalidateCache(userId: Long) {
        logTraceGroup(TAG, "Invalidating cache for userId=$userId")
        generations.merge(userId, 1L, Long::plus)
        cache.remove(userId)
        // Removing the mutex while a load holds it lets a new caller start a parallel load; the
        // earlier load drops its own value because the invalidation counter changed.
        mutexes.remove(userId)
    }

    /**
     * Load canIgnore status from network via ProfileRepository.
     *
     * @param userId User ID to load profile for
     * @return canIgnore status (defaults to true on error or missing profile)
     */
    private suspend fun loadCanIgnoreFromNetwork(userId: Long): Boolean {
        // Any exception, including a missing or malformed profile, gives true, so blocking stays
        // possible when the status cannot be known. Because the caller caches this result, a
        // failure is remembered for the full TTL.
        return try {
            val profileDto = profileRepository.getProfile(userId.toString())
            val profile = profileDto?.toPublicProfile()

            // Null-safe: if profile exists, use isPossibleIgnore(), otherwise default to true
            profile?.isPossibleIgnore.orTrue()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logTraceGroup(TAG, "Error loading canIgnore for userId=$userId: ${e.message}")
            // On error, default to true (block allowed) as safe fallback
            true
        }
    }

    companion object {
        /**
         * The tag differs from the class name; search logs for this string.
         */
        private const val TAG = "CanIgnoreRepository"

        /**
         * Time-to-live for cached canIgnore status in milliseconds.
         * After this duration, the cache entry is considered expired and will be refreshed on next access.
         * 5 minutes (300000 ms)
         */
        private const val TTL_MS = 5 * 60 * 1000L
    }
}
