package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema object type named Time, which is distinct from any Kotlin time class.
 */
class Time {
    companion object {
        private val timeType: ObjectType = ObjectType.Builder("Time").build()
        fun getTimeType(): ObjectType = timeType
    }
}
