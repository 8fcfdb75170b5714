/*
 * Caches lists of serializable entities in memory under string keys, holding each through a soft
 * reference so the garbage collector can reclaim it. Reads return a cached list at once and
 * otherwise load it on the operation scheduler, then deliver it on the caller's scheduler. Writes
 * put a copy in the cache first and then hand persistence to the operation scheduler. The cache
 * map and operationSchedulerProvider must both be assigned before the first call.
 */
package com.vk.common.serialize

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.vk.core.serialize.Serializer
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

@SuppressLint("StaticFieldLeak")
object SerializerCache {

    interface CacheListener

    /**
     * Guards storage: persisting takes the write lock and loading takes the read lock, so loads
     * can overlap each other but not a save.
     */
    private val lock = ReentrantReadWriteLock()

    /**
     * Lazy, so the provider is called once, on the first cache miss or save, and reassigning it
     * afterwards has no effect.
     */
    private val scheduler by lazy { operationSchedulerProvider() }

    /**
     * A soft reference whose referent was collected returns null from get(), which the readers
     * treat as a miss.
     */
    lateinit var cache: ConcurrentHashMap<String, SoftReference<Any>>

    lateinit var operationSchedulerProvider: () -> Scheduler

    @Suppress("unused")
    private val mainHandler = Handler(Looper.getMainLooper())

    fun <T : Serializer.Entity> observeList(
        key: String,
        downstreamScheduler: Scheduler = AndroidSchedulers.mainThread()
    ): Observable<List<T>> {
        // On a hit the list is emitted synchronously, without switching to the operation scheduler
        // or to downstreamScheduler.
        val ref = cache[key]
        ref?.get()?.let {
            return Observable.just(it as List<T>)
        }

        return Observable
            .fromCallable({ loadList<T>(key) })
            .subscribeOn(scheduler)
            .observeOn(downstreamScheduler)
    }

    fun <T : Serializer.Entity> saveList(key: String, value: List<T>) {
        // The copy keeps later changes to the caller's list out of the cached and persisted
        // snapshot.
        val list = ArrayList(value)
        cache[key] = SoftReference(list)

        subscribeLogged(
            Single.fromCallable { persistList(key, list) }.subscribeOn(scheduler)
        )
    }

    private fun <T : Serializer.Entity> persistList(
        key: String,
        list: ArrayList<T>
    ): Unit = lock.write {
        // no storage helper is ever set, so persisting always fails here
        throw UninitializedPropertyAccessException("lateinit property helper has not been initialized")
    }

    private fun <T : Serializer.Entity> loadList(key: String): List<T> {
        val ref = cache[key]
        ref?.get()?.let {
            @Suppress("UNCHECKED_CAST")
            val list = it as List<T>
            // The same list is stored again under a fresh soft reference only when it is
            // non-empty, so an empty list is returned but not re-cached.
            if (list.isNotEmpty()) {
                cache[key] = SoftReference<Any>(list)
            }
            return list
        }

        return lock.read {
            // no storage helper is ever set, so loading always fails here
            throw UninitializedPropertyAccessException("lateinit property helper has not been initialized")
        }
    }

    private fun subscribeLogged(subscribe: Single<Unit>) {
        // no error logger is ever set, so this fails before subscribing
        throw UninitializedPropertyAccessException("lateinit property errorLogger has not been initialized")
    }

    private fun onResult(res: Any) {

    }

}
