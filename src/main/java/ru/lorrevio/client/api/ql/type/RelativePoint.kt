package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type descriptor for RelativePoint; its name must match the schema exactly.
 */
class RelativePoint {
    companion object {
        private val relativePointType: ObjectType = ObjectType.Builder("RelativePoint").build()
        fun getRelativePointType(): ObjectType = relativePointType
    }
}
