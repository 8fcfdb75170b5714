/*
 * Holds one shared Apollo descriptor for the GraphQL object type PublicTeamo.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class PublicTeamo {
    companion object {
        val type: ObjectType = ObjectType.Builder("PublicTeamo").build()
    }
}
