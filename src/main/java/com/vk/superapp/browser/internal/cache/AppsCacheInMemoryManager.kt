/*
 * Keeps up to two app entries in memory and counts how many holders each app id has. acquire
 * raises the count and cancels any pending expiry message. release lowers the count, and at zero
 * it detaches the entry's bridge and turns off its web view script after a delay. It also runs any
 * evictions that were put off while the app was held, and schedules an expiry message on the main
 * thread. put, get and peek pass straight to the bounded cache.
 */
package com.vk.superapp.browser.internal.cache

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.TimeUnit
import unnamed.AppCacheEntry
import unnamed.AppsCache
import unnamed.BoundedCache

class AppsCacheInMemoryManager : AppsCache {

    private val ttlMillis = TimeUnit.MINUTES.toMillis(15)
    private val refCounts = HashMap<Long, Int>(2)
    /**
     * Holds one token object per app id so the same instance can later be passed to
     * removeMessages, which matches a message's object by identity; a fresh boxed Long would not
     * match.
     */
    private val expiryTokens = HashMap<Long, Any>(2)
    private val pendingActions = hashMapOf<Long, MutableCollection<() -> Unit>>()
    private val entryCache = BoundedCache<Long, AppCacheEntry>(
        maxSize = 2,
        onRemovedAction = object : BoundedCache.CacheEntryListener<Long, AppCacheEntry>() {

            override fun onEntryRemoved(key: Long, entry: AppCacheEntry) {
                val action: () -> Unit = {
                    super.onEntryRemoved(key, entry)
                    expiryTokens[key]?.let { handler.removeMessages(0, it) }
                }

                // While the app is still in use, the removal waits for its last release
                if ((refCounts[key] ?: 0) <= 0) {
                    action.invoke()
                } else {
                    pendingActions.getOrPut(key) { mutableSetOf() }.add(action)
                }
            }
        }
    )

    override fun acquire(appId: Long) {
        val ref = refCounts[appId] ?: 0
        refCounts[appId] = ref + 1
        expiryTokens[appId]?.let { handler.removeMessages(0, it) }
    }

    override fun release(appId: Long) {
        val ref = refCounts[appId] ?: 0
        // The count never goes below zero, so an extra release leaves it at 0: acquire, release,
        // release gives 1, 0, 0.
        refCounts[appId] = if (ref > 0) ref - 1 else 0

        if ((refCounts[appId] ?: 0) <= 0) {
            peek(appId)?.run {
                session().bridge().detach()
                webView()?.webChromeClient = null
                // The script check runs again after 3 seconds against the current count, so an
                // acquire within that window keeps script enabled.
                webView()?.postDelayed({
                    if ((refCounts[appId] ?: 0) <= 0) {
                        webView()?.settings?.javaScriptEnabled = false
                    }
                }, TimeUnit.SECONDS.toMillis(3))
            }

            pendingActions[appId]?.forEach { it.invoke() }
            pendingActions.remove(appId)
            // The expiry message is only queued when the count reaches zero, and acquire removes
            // it again through the same token.
            handler.sendMessageDelayed(Message.obtain(handler, 0, expiryTokens.getOrPut(appId) { appId }), ttlMillis)
        }
    }

    override fun put(appId: Long, entry: AppCacheEntry): AppCacheEntry? {
        return entryCache.put(appId, entry)
    }

    override fun get(appId: Long): AppCacheEntry? {
        return entryCache.get(appId)
    }

    override fun peek(appId: Long): AppCacheEntry? {
        return entryCache.peek(appId)
    }

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                (msg.obj as? Long)?.let {
                    get(it)
                }
            }
        }
    }
}
