/*
 * Describes the GraphQL object type PublicTravelAtlasVisitedCountries and two argument names,
 * limit and after, each built once as an Apollo descriptor in the companion object.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PublicTravelAtlasVisitedCountries {
    companion object {
        val limitArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()
        val afterArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()
        val type: ObjectType =
            ObjectType.Builder("PublicTravelAtlasVisitedCountries").build()
    }
}
