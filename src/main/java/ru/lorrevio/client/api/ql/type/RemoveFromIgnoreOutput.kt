/*
 * Holds one shared Apollo descriptor for the GraphQL object type RemoveFromIgnoreOutput, built
 * once.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class RemoveFromIgnoreOutput {
    companion object {
        val type: ObjectType = ObjectType.Builder("RemoveFromIgnoreOutput").build()
    }
}
