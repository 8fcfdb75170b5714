/*
 * Describes the visited-countries part of a travel atlas: a required visitedCountries object whose
 * contents come from MyVisitedCountriesFragmentSelections through a fragment on
 * MyTravelAtlasVisitedCountries.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.MyTravelAtlasVisitedCountries

internal object MyTravelAtlasFragmentSelections {
    /**
     * __typename lets Apollo match the fragment's possible types, so the fragment's fields are
     * read only when the object reports MyTravelAtlasVisitedCountries. This private list must stay
     * above visitedCountriesSelections, which embeds it.
     */
    private val travelAtlasSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("MyTravelAtlasVisitedCountries", listOf("MyTravelAtlasVisitedCountries"))
            .selections(MyVisitedCountriesFragmentSelections.visitedCountriesSelections)
            .build()
    )
    val visitedCountriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("visitedCountries", MyTravelAtlasVisitedCountries.type.notNull()).selections(travelAtlasSelections).build()
    )
}
