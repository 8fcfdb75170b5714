package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

/**
 * Exposes the Region schema type, built once when the companion loads.
 */
class Region {
    companion object {
        private val regionType: ObjectType = ObjectType.Builder("Region").build()
        fun getRegionType(): ObjectType = regionType
    }
}
