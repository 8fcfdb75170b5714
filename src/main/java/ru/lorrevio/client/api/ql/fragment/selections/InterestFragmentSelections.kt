/*
 * Describes an interest as a flat pair of a required integer interestId and its required text,
 * with no nested objects, exposed as the public interestSelections list.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString

internal object InterestFragmentSelections {
    val interestSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("interestId", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("text", GraphQLString.type.notNull()).build()
    )
}
