/*
 * Collects event items under string keys, with setters and addAll that return the same instance so
 * calls can be chained. A later write to a key replaces the earlier value. The nullable set
 * overloads skip null, leaving any entry already under that key in place.
 */
package ru.ok.android.externcalls.analytics.events

class EventItemsMap() {
    val items: MutableMap<String, EventItemValue> = mutableMapOf()

    /**
     * putAll overwrites matching keys, so values from the incoming map win.
     */
    fun addAll(items: Map<String, EventItemValue>): EventItemsMap {
        this.items.putAll(items)

        return this
    }

    /**
     * Copies the other map's current entries; later changes to either map are not shared.
     */
    fun addAll(map: EventItemsMap): EventItemsMap {
        addAll(map.items)

        return this
    }

    constructor(items: Map<String, EventItemValue>) : this() {
        addAll(items)
    }

    constructor(item: Pair<String, EventItemValue>) : this() {
        this[item.first] = item.second
    }

    operator fun set(key: String, value: EventItemValue): EventItemsMap {
        items[key] = value

        return this
    }

    /**
     * Null is ignored rather than removing the key, so map["a"] = null keeps an existing "a"
     * entry.
     */
    operator fun set(key: String, value: String?): EventItemsMap {
        if (value != null) {
            return set(key, value.toEventItemValue())
        }

        return this
    }

    operator fun set(key: String, value: Int?): EventItemsMap {
        if (value != null) {
            return set(key, value.toEventItemValue())
        }

        return this
    }

    operator fun set(key: String, value: Long?): EventItemsMap {
        if (value != null) {
            return set(key, value.toEventItemValue())
        }

        return this
    }

    operator fun set(key: String, value: Float?): EventItemsMap {
        if (value != null) {
            return set(key, value.toEventItemValue())
        }

        return this
    }

    override fun toString(): String {
        return "EventItemsMap(\"items\" = " + items + ")"
    }
}
