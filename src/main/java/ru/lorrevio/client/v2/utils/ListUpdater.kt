/*
 * Queues holder transformations from any caller and applies them in batches. Each batch folds the
 * pending functions over the current holder on the default dispatcher and computes a DiffUtil
 * result from the callback's diff callback. It then switches to the main dispatcher to install the
 * new holder and dispatch the changes to the adapter. An AtomicBoolean keeps at most one batch in
 * flight; updates queued meanwhile wait in the list until the finished batch calls runUpdates
 * again. The mutex guards the queue and the flag check.
 */
package ru.lorrevio.client.v2.utils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.lorrevio.client.core_module.utils.Scopes

/**
 * Helpers for updating a list of items in a recycler view with DiffUtil
 */
class ListUpdater<T> private constructor(
    private val scopes: Scopes,
    private val adapter: RecyclerView.Adapter<*>,
    private val callback: Callback<T>,
    private val onUpdated: (() -> Unit)?,
    private val onUpdatedCallback: UpdatedCallback<T>?
) {

    constructor(scopes: Scopes, adapter: RecyclerView.Adapter<*>, callback: Callback<T>) :
        this(scopes, adapter, callback, null, null)

    constructor(
        scopes: Scopes,
        adapter: RecyclerView.Adapter<*>,
        callback: Callback<T>,
        onUpdated: (() -> Unit)?
    ) : this(scopes, adapter, callback, onUpdated, null)

    constructor(
        scopes: Scopes,
        adapter: RecyclerView.Adapter<*>,
        callback: Callback<T>,
        onUpdatedCallback: UpdatedCallback<T>?
    ) : this(scopes, adapter, callback, null, onUpdatedCallback)

    /**
     * getCurrentHolder is called on the default dispatcher, while applyHolder runs on the main
     * dispatcher; returning a null diff callback makes the adapter get a full notifyDataSetChanged
     * instead.
     */
    interface Callback<T> {
        fun getCurrentHolder(): T
        fun createDiffCallback(oldHolder: T, newHolder: T): DiffUtil.Callback?
        fun applyHolder(newHolder: T)
    }

    interface UpdatedCallback<T> {
        fun onListUpdated(oldDataHolder: T, newDataHolder: T)
    }

    /**
     * Transformations in call order; each receives the holder produced by the one queued before
     * it.
     */
    private val pendingUpdates = LinkedList<(T) -> T>()
    private val updateScheduled = AtomicBoolean(false)
    private val mutex = Mutex()

    private suspend fun runUpdates() {
        mutex.withLock {
            // getAndSet both tests and claims the batch, so a caller arriving while a batch runs
            // returns here and its update stays queued for the next pass.
            if (updateScheduled.getAndSet(true)) {
                return
            }
            // Releases the claim when nothing is queued; otherwise the flag would stay true and
            // block every later update.
            if (pendingUpdates.isEmpty()) {
                updateScheduled.set(false)
                return
            }
        }
        withContext(scopes.defaultDispatcher) {
            val oldDataHolder: T = callback.getCurrentHolder()
            val updates: LinkedList<(T) -> T>
            val newDataHolder: T = run {
                var tmpDataHolder: T = oldDataHolder
                mutex.withLock {
                    @Suppress("UNCHECKED_CAST")
                    updates = pendingUpdates.clone() as LinkedList<(T) -> T>
                    pendingUpdates.clear()
                }
                for (update in updates) {
                    tmpDataHolder = update(tmpDataHolder)
                }
                tmpDataHolder
            }
            val diffCallback: DiffUtil.Callback? = callback.createDiffCallback(oldDataHolder, newDataHolder)
            val diffResult = diffCallback?.let { DiffUtil.calculateDiff(it) }
            withContext(scopes.mainDispatcher) {
                callback.applyHolder(newDataHolder)
                if (diffResult != null) {
                    diffResult.dispatchUpdatesTo(adapter)
                } else {
                    adapter.notifyDataSetChanged()
                }
                // Cleared before the listeners and the recursive call so runUpdates can claim the
                // next batch; for example, two updates queued during this batch are applied
                // together in one more pass.
                updateScheduled.set(false)
                onUpdated?.invoke()
                onUpdatedCallback?.onListUpdated(oldDataHolder, newDataHolder)
                runUpdates()
            }
        }
    }

    /**
     * holderProvider receives the holder as left by earlier queued updates, which may not yet be
     * the applied one.
     */
    fun scheduleUpdate(holderProvider: (T) -> T) {
        scopes.mainScope.launch {
            mutex.withLock {
                pendingUpdates.add(holderProvider)
            }
            runUpdates()
        }
    }

}
