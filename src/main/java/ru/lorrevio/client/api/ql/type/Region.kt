/*
 * Holds one shared Apollo descriptor for the GraphQL object type Region.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class Region {
    companion object {
        val type: ObjectType = ObjectType.Builder("Region").build()
    }
}
