/*
 * Holds one shared Apollo descriptor for the GraphQL object type Vip.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class Vip {
    companion object {
        val type: ObjectType = ObjectType.Builder("Vip").build()
    }
}
