/*
 * Describes the GraphQL object type "PublicInterests" and the two argument names "limit" and
 * "after". Each argument definition sets only the name.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class PublicInterests {
  public companion object {
    public val limitArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()

    public val afterArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    public val type: ObjectType = ObjectType.Builder("PublicInterests").build()
  }
}
