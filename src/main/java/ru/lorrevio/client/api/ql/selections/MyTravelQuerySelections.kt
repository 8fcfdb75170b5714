/*
 * Builds the same my.travelAtlas shape as MyTravelAtlasQuerySelections, but the fragment's
 * visited-countries selections come from TravelFragmentSelections, so the fields fetched under
 * travelAtlas follow that object. __typename is selected next to the fragment so its MyTravelAtlas
 * type condition can be checked. As in the other files, inner lists are declared before the outer
 * ones that wrap them.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.fragment.selections.TravelFragmentSelections
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyTravelAtlas

public object MyTravelQuerySelections {
    private val travelAtlasFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MyTravelAtlas",
            possibleTypes = listOf("MyTravelAtlas")
        ).selections(TravelFragmentSelections.visitedCountriesSelections).build()
    )

    private val travelAtlasSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "travelAtlas",
            type = MyTravelAtlas.type.notNull()
        ).selections(travelAtlasFragmentSelections).build()
    )

    /**
     * This is the public root, and both my and travelAtlas are typed non-null.
     */
    public val mySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "my",
            type = My.type.notNull()
        ).selections(travelAtlasSelections).build()
    )
}
