/*
 * Describes the list of image formats for gifts, where each entry gives a numeric formatId, an
 * image kind, a URL template and optional pixel dimensions.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GiftImageFormatType
import ru.lorrevio.client.api.ql.type.GiftImageKind
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString

internal object GiftFormatsFragmentSelections {
    /**
     * width and height are left nullable, so a format may omit its size while formatId, type and
     * urlTemplate are always required.
     */
    private val formatSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("formatId", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("type", GiftImageKind.type.notNull()).build(),
        CompiledField.Builder("urlTemplate", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("width", GraphQLInt.type).build(),
        CompiledField.Builder("height", GraphQLInt.type).build()
    )

    /**
     * Read the type inside out: the first notNull() makes each entry non-null, list() wraps the
     * entries, and the outer notNull() makes the list required. An empty list still fits.
     */
    val giftFormatsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("giftFormats", GiftImageFormatType.type.notNull().list().notNull())
            .selections(formatSelections).build()
    )

}
