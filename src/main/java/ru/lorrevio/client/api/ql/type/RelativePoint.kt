/*
 * Holds one shared Apollo descriptor for the GraphQL object type RelativePoint.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class RelativePoint {
    companion object {
        val type: ObjectType = ObjectType.Builder("RelativePoint").build()
    }
}
