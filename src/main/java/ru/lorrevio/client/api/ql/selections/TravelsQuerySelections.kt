/*
 * Describes the response shape of a query that reads my.travelAtlas and, beneath it, the fields of
 * a MyTravelAtlas fragment, as a static tree of Apollo compiled selections. The lists are built
 * from the inside out, and each outer field takes the list above it as its selections. Object
 * properties initialize from top to bottom, so a reordered val would reference a list that is
 * still null.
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

object TravelsQuerySelections {
    /**
     * __typename sits beside the fragment so the parsed object's concrete type can be checked
     * against the type condition. Since MyTravelAtlas is the only possible type, a matching
     * response always gets the fragment's fields.
     */
    private val travelAtlasFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "MyTravelAtlas",
            possibleTypes = listOf("MyTravelAtlas")
        )
            .selections(MyTravelAtlasFragmentSelections.visitedCountriesSelections)
            .build()
    )

    /**
     * Non-null travelAtlas field whose children are the typename-plus-fragment list above.
     */
    private val travelAtlasSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "travelAtlas",
            type = MyTravelAtlas.type.notNull()
        )
            .selections(travelAtlasFragmentSelections)
            .build()
    )
    /**
     * The only public list and the root of the tree: a non-null my field that wraps travelAtlas.
     */
    val mySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "my",
            type = My.type.notNull()
        )
            .selections(travelAtlasSelections)
            .build()
    )
}
