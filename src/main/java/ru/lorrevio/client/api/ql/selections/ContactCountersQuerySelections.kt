/*
 * Describes a query that reads my.messenger.listsCounters. The counter fields themselves come from
 * the shared ContactCountersSelections.countersSelections list instead of being listed here. Three
 * wrapper lists nest that fragment under listsCounters, messenger and my in turn. Each wrapper is
 * declared after the list it wraps.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.fragment.selections.ContactCountersSelections
import ru.lorrevio.client.api.ql.type.ChatContactListsCounters
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Messenger
import ru.lorrevio.client.api.ql.type.My

public object ContactCountersQuerySelections {
  /**
   * __typename is requested beside the fragment so the concrete type of listsCounters is known.
   * The fragment's fields apply only when that type is ChatContactListsCounters, the sole entry in
   * possibleTypes.
   */
  private val listsCountersFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatContactListsCounters",
      possibleTypes = listOf("ChatContactListsCounters")
    ).selections(ContactCountersSelections.countersSelections).build()
  )

  private val listsCountersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "listsCounters",
      type = ChatContactListsCounters.type.notNull()
    ).selections(listsCountersFragmentSelections).build()
  )

  private val messengerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "messenger",
      type = Messenger.type.notNull()
    ).selections(listsCountersSelections).build()
  )

  private val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    ).selections(messengerSelections).build()
  )

  /**
   * Entry point for the whole tree; it returns the root list itself.
   */
  public val __mySelections: List<CompiledSelection>
    get() = mySelections
}
