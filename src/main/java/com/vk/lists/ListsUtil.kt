package com.vk.lists

object ListsUtil {

    /**
     * Scans from the start and returns the index of the first element the filter accepts, or -1
     * when none match, including for an empty list.
     */
    fun <T> indexOfFirst(list: List<T>, filter: Function1<T, Boolean>): Int {
        for (i in 0 until list.size) {
            if (filter.invoke(list[i])) {
                return i
            }
        }
        return -1
    }

    // Predicate that matches elements equal to the given item (null matches null)
    fun <T> equalsFilter(item: T): Function1<T, Boolean> {
        return object : Function1<T, Boolean> {

            override fun invoke(value: T): Boolean {
                return if (value == null) item == null else value == item
            }
        }
    }
}
