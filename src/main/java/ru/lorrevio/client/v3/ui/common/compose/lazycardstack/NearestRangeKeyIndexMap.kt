/*
 * Builds a two-way key/index lookup for the item indices in a window. The window is clipped to the
 * last item of the interval content. Keys come from each interval's key function, or from the
 * default lazy-layout key when an interval has none.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey

internal class NearestRangeKeyIndexMap constructor(
    nearestRange: IntRange,
    intervalContent: LazyLayoutIntervalContent<*>
) {
    private val keyToIndex: Map<Any, Int>
    private val indexToKey: Array<Any?>
    private val firstIndex: Int

    /**
     * Returns -1 for keys outside the window.
     */
    fun getIndexForKey(key: Any): Int {
        return this.keyToIndex.get(key) ?: -1
    }

    /**
     * Returns null when the index falls outside the stored window.
     */
    fun getKeyForIndex(index: Int): Any? {
        val key_list = this.indexToKey
        // Example: window 10..14, index 12 reads slot 2.
        val i = index - this.firstIndex
        return if (i >= 0 && i < key_list.size)
            key_list[i]
        else
            null
    }

    init {
        val intervals = intervalContent.intervals
        val firstIndex = nearestRange.first
        // A negative start fails the check with IllegalStateException.
        check(firstIndex >= 0)
        // Example: range 10..20 with 15 items gives lastIndex 14, so 5 slots.
        val lastIndex = minOf(nearestRange.last, intervals.size - 1)

        // An empty or fully out-of-bounds window leaves both lookups empty.
        if (lastIndex < firstIndex) {
            this.keyToIndex = emptyMap()
            this.indexToKey = arrayOf()
            this.firstIndex = 0
        } else {
            this.indexToKey = arrayOfNulls<Any>(lastIndex - firstIndex + 1)
            this.firstIndex = firstIndex
            val mutableKeyToIndex = HashMap<Any, Int>()
            // Visits only the intervals that overlap the window. Each interval is then cut to the
            // part inside the window.
            intervals.forEach(firstIndex, lastIndex) { interval ->
                val keyFunction = interval.value.key
                val start_max = maxOf(firstIndex, interval.startIndex)
                val end_min = minOf(lastIndex, interval.startIndex + interval.size - 1)
                if (start_max <= end_min) {
                    var index = start_max
                    while (true) {
                        // The key function takes the index local to its interval.
                        val key = keyFunction?.invoke(index - interval.startIndex)
                            ?: getDefaultLazyLayoutKey(index)
                        // If a key repeats, the map keeps the later index, while the array keeps
                        // every key.
                        mutableKeyToIndex.put(key, index)
                        this.indexToKey[index - this.firstIndex] = key
                        if (index == end_min) {
                            break
                        }
                        index += 1
                    }
                }
            }
            this.keyToIndex = mutableKeyToIndex
        }
    }
}
