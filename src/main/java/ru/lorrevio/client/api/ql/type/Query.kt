/*
 * Describes the root GraphQL type Query and two argument names, userId and hitType, each built
 * once as an Apollo descriptor in the companion object.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
    companion object {
        val userIdArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userId").build()
        val hitTypeArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("hitType").build()
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
