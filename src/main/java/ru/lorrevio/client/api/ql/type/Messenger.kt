/*
 * Holds the Apollo descriptor for the GraphQL Messenger object type and its userId argument
 * definition.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Messenger {
    companion object {
        val type = ObjectType.Builder("Messenger").build()
        val userIdArgument = CompiledArgumentDefinition.Builder("userId").build()
    }
}
