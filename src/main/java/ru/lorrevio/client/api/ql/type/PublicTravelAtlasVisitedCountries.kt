package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Holds the paginated field's arguments and its type; argument names must match the schema
 * spelling.
 */
class PublicTravelAtlasVisitedCountries {
    companion object {
        /**
         * Page size argument; it is referenced by name only, so renaming it breaks argument
         * matching.
         */
        private val limitArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()
        fun getLimitArgument(): CompiledArgumentDefinition = limitArgument
        /**
         * Cursor argument for fetching the page after a given position.
         */
        private val afterArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()
        fun getAfterArgument(): CompiledArgumentDefinition = afterArgument
        private val publicTravelAtlasVisitedCountriesType: ObjectType =
            ObjectType.Builder("PublicTravelAtlasVisitedCountries").build()
        fun getPublicTravelAtlasVisitedCountriesType(): ObjectType = publicTravelAtlasVisitedCountriesType
    }
}
