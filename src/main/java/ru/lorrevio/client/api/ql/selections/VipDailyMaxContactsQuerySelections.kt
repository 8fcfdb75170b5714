/*
 * Builds the selection tree for a query that walks my → messenger → limits → vipDailyMaxContacts
 * and ends in one non-null integer. Each list wraps the one declared above it, so the leaf comes
 * first. Moving a val below its user would leave that outer field pointing at an uninitialized
 * list.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.ChatLimitsType
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.Messenger
import ru.lorrevio.client.api.ql.type.My

object VipDailyMaxContactsQuerySelections {
    /**
     * Leaf of the tree and the only scalar this query returns: a non-null Int.
     */
    private val vipDailyMaxContactsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "vipDailyMaxContacts",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )
    /**
     * limits is a non-null ChatLimitsType object that holds only the leaf above.
     */
    private val limitsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "limits",
            type = ChatLimitsType.type.notNull()
        )
            .selections(vipDailyMaxContactsSelections)
            .build()
    )
    /**
     * messenger is a non-null object that holds only limits.
     */
    private val messengerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "messenger",
            type = Messenger.type.notNull()
        ).selections(limitsSelections)
            .build()
    )
    /**
     * Public root: a non-null my field, the top of the four-level chain.
     */
    val mySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "my",
            type = My.type.notNull()
        )
            .selections(messengerSelections)
            .build()
    )
}
