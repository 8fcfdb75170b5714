/*
 * Holds one shared Apollo descriptor for the GraphQL object type UnmuteOutput.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class UnmuteOutput {
    companion object {
        val type: ObjectType = ObjectType.Builder("UnmuteOutput").build()
    }
}
