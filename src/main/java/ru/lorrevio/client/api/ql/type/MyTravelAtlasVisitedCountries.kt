/*
 * Describes the GraphQL object type "MyTravelAtlasVisitedCountries" and the two argument names
 * "limit" and "after". Each argument definition is built from its name alone, with no other
 * builder settings.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class MyTravelAtlasVisitedCountries {
  public companion object {
    public val limitArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()

    public val afterArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    public val type: ObjectType =
        ObjectType.Builder("MyTravelAtlasVisitedCountries").build()
  }
}
