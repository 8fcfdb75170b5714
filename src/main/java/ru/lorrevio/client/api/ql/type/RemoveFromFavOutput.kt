/*
 * Holds one shared Apollo descriptor for the GraphQL object type RemoveFromFavOutput.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class RemoveFromFavOutput {
    companion object {
        val type: ObjectType = ObjectType.Builder("RemoveFromFavOutput").build()
    }
}
