/*
 * Describes a country by two required strings, its isoCode and its name, as one flat public
 * selection list with no nested objects.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString

internal object MyCountryFragmentSelections {
    val countrySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("isoCode", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build()
    )
}
