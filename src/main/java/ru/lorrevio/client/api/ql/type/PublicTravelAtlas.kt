/*
 * Holds one shared Apollo descriptor for the GraphQL object type PublicTravelAtlas.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class PublicTravelAtlas {
    companion object {
        val type: ObjectType = ObjectType.Builder("PublicTravelAtlas").build()
    }
}
