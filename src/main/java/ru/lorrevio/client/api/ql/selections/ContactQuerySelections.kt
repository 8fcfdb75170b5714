/*
 * Describes a query that, under my.messenger, fetches one contact picked by the userId variable,
 * together with the contact-list counters. Both branches take their fields from shared fragment
 * selection lists, each wrapped with __typename and a type-conditioned fragment. The contact and
 * counters fields sit side by side in one list, so a single request returns both. Every list is
 * declared before the list that nests it.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.fragment.selections.ChatContactCustomSelections
import ru.lorrevio.client.api.ql.fragment.selections.ContactCountersSelections
import ru.lorrevio.client.api.ql.type.ChatContact
import ru.lorrevio.client.api.ql.type.ChatContactListsCounters
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Messenger
import ru.lorrevio.client.api.ql.type.My

public object ContactQuerySelections {
  /**
   * The fragment applies only when the returned contact's __typename is ChatContact. Its fields
   * come from ChatContactCustomSelections.contactSelections.
   */
  private val contactFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatContact",
      possibleTypes = listOf("ChatContact")
    ).selections(ChatContactCustomSelections.contactSelections).build()
  )

  /**
   * Same shape as the counters wrapper in ContactCountersQuerySelections, kept as a separate list
   * inside this object.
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

  /**
   * contact is the only nullable field in this tree, so the response may carry null for it while
   * listsCounters must still be present. Its argument is bound to the operation variable named
   * userId; the value is supplied when the query runs, not stored here, and the string must match
   * the variable name the operation declares.
   */
  private val contactAndCountersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contact",
      type = ChatContact.type
    ).arguments(listOf(
      CompiledArgument.Builder(Messenger.userIdArgument).value(CompiledVariable("userId")).build()
    )).selections(contactFragmentSelections).build(),
    CompiledField.Builder(
      name = "listsCounters",
      type = ChatContactListsCounters.type.notNull()
    ).selections(listsCountersFragmentSelections).build()
  )

  private val messengerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "messenger",
      type = Messenger.type.notNull()
    ).selections(contactAndCountersSelections).build()
  )

  private val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    ).selections(messengerSelections).build()
  )

  /**
   * Root list of the query; everything above hangs beneath it.
   */
  public val __mySelections: List<CompiledSelection>
    get() = mySelections
}
