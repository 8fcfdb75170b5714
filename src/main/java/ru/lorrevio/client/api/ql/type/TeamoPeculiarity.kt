/*
 * Holds one shared Apollo descriptor for the GraphQL object type TeamoPeculiarity.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class TeamoPeculiarity {
    companion object {
        val type: ObjectType = ObjectType.Builder("TeamoPeculiarity").build()
    }
}
