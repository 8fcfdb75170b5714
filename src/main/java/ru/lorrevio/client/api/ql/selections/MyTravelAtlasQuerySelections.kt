/*
 * Builds the compiled selection tree for my.travelAtlas, where the travel atlas object selects
 * __typename plus the visited-countries selections taken from MyTravelAtlasFragmentSelections. The
 * fragment's possibleTypes lists only MyTravelAtlas, so its fields apply when __typename names
 * that type. The lists are built inner level first so each is initialized before the next one uses
 * it.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.fragment.selections.MyTravelAtlasFragmentSelections
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyTravelAtlas

public object MyTravelAtlasQuerySelections {
    private val travelAtlasFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MyTravelAtlas",
            possibleTypes = listOf("MyTravelAtlas")
        ).selections(MyTravelAtlasFragmentSelections.visitedCountriesSelections).build()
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
