/*
 * Wraps the values an analytics event item may hold (strings, ints, longs, floats, string
 * collections and string maps) in one sealed type, so a single map can carry them all. Each
 * wrapper's toString gives the bare value with no type tag. The extension functions at the end
 * build the matching wrapper from a plain value.
 */
package ru.ok.android.externcalls.analytics.events

sealed interface EventItemValue {
    /**
     * When these are held as EventItemValue, for example in a map, they are boxed, because inline
     * classes stay unboxed only where their own type is used.
     */
    @JvmInline
    value class StringValue(val value: String) : EventItemValue {
        override fun toString(): String = value
    }
    @JvmInline
    value class IntValue(val value: Int) : EventItemValue {
        override fun toString(): String = value.toString()
    }
    @JvmInline
    value class LongValue(val value: Long) : EventItemValue {
        override fun toString(): String = value.toString()
    }
    @JvmInline
    value class FloatValue(val value: Float) : EventItemValue {
        override fun toString(): String = value.toString()
    }
    /**
     * Prints in the collection's own format, so a list of a and b gives [a, b].
     */
    @JvmInline
    value class ArrStringValue(val value: Collection<String>) : EventItemValue {
        override fun toString(): String = value.toString()
    }
    @JvmInline
    value class MapStringStringValue(val value: Map<String, String>) : EventItemValue {
        override fun toString(): String = value.toString()
    }
}

/**
 * These extensions let callers write value.toEventItemValue() instead of naming the wrapper class.
 */
fun String.toEventItemValue(): EventItemValue {
    return EventItemValue.StringValue(this)
}

fun Int.toEventItemValue(): EventItemValue {
    return EventItemValue.IntValue(this)
}

fun Long.toEventItemValue(): EventItemValue {
    return EventItemValue.LongValue(this)
}

fun Float.toEventItemValue(): EventItemValue {
    return EventItemValue.FloatValue(this)
}

fun Collection<String>.toEventItemValue(): EventItemValue {
    return EventItemValue.ArrStringValue(this)
}

fun Map<String, String>.toEventItemValue(): EventItemValue {
    return EventItemValue.MapStringStringValue(this)
}
