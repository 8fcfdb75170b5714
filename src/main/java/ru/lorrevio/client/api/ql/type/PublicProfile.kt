/*
 * Holds one shared Apollo descriptor for the GraphQL object type PublicProfile.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class PublicProfile {
    companion object {
        val type: ObjectType = ObjectType.Builder("PublicProfile").build()
    }
}
