/*
 * Describes the counter block of a chat contact list as four required groups, all, fav, ignored
 * and new, each typed ChatContactListCounters and each carrying one required newMessagesCount
 * integer. The four child lists have identical content but are kept as separate values, one per
 * parent field. They must be declared above countersSelections because object properties
 * initialize in order.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.ChatContactListCounters
import ru.lorrevio.client.api.ql.type.GraphQLInt

internal object ContactCountersSelections {
    private val allCountersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("newMessagesCount", GraphQLInt.type.notNull()).build()
    )
    private val favCountersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("newMessagesCount", GraphQLInt.type.notNull()).build()
    )

    private val ignoredCountersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("newMessagesCount", GraphQLInt.type.notNull()).build()
    )

    private val newCountersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("newMessagesCount", GraphQLInt.type.notNull()).build()
    )
    /**
     * All four groups are notNull(), so a response that omits any of them or returns null for one
     * does not fit this shape.
     */
    val countersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("all", ChatContactListCounters.type.notNull())
            .selections(allCountersSelections)
            .build(),
        CompiledField.Builder("fav", ChatContactListCounters.type.notNull())
            .selections(favCountersSelections)
            .build(),
        CompiledField.Builder("ignored", ChatContactListCounters.type.notNull())
            .selections(ignoredCountersSelections)
            .build(),
        CompiledField.Builder("new", ChatContactListCounters.type.notNull())
            .selections(newCountersSelections)
            .build()
    )

}
