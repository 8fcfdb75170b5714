/*
 * Describes a gift's image as a required object holding a name and a required list of integer
 * format ids. GiftFragmentSelections embeds it through its MyGift fragment.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.MyGiftImage

internal object GiftImageFragmentSelections {
    /**
     * formats reads as a required list of required integers, so neither the list nor any entry may
     * be null, although the list may be empty.
     */
    private val imageFieldsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("formats", GraphQLInt.type.notNull().list().notNull()).build()
    )

    val giftImageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("image", MyGiftImage.type.notNull()).selections(imageFieldsSelections).build()
    )
}
