/*
 * Describes the paginated contact-list query. Under my.messenger it reads one page of contacts
 * from contactsList, together with the list counters. The contacts field takes four variables,
 * after, fromChangeTime, limit and type, and returns nodes plus pageInfo. Both contacts and
 * counters are read through type-conditioned fragments whose fields come from shared selection
 * lists. Lists are declared innermost first because object properties initialize top to bottom.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.fragment.selections.ChatContactCustomSelections
import ru.lorrevio.client.api.ql.fragment.selections.ContactCountersSelections
import ru.lorrevio.client.api.ql.type.ChatContact
import ru.lorrevio.client.api.ql.type.ChatContactConnection
import ru.lorrevio.client.api.ql.type.ChatContactList
import ru.lorrevio.client.api.ql.type.ChatContactListsCounters
import ru.lorrevio.client.api.ql.type.Cursor
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Messenger
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.PageInfo

public object ContactsQuerySelections {
  /**
   * Each node is read through the ChatContact fragment, which applies only when its __typename is
   * ChatContact.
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
   * Both fields are non-null, so every page reports an endCursor and a hasNextPage flag. Under the
   * cursor-pagination convention, endCursor is passed back as the after variable to request the
   * following page.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endCursor",
      type = Cursor.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * notNull() is applied to the element and then again to the list, so nodes is never null and
   * holds no null entries; an empty page arrives as an empty list.
   */
  private val connectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = ChatContact.type.notNull().list().notNull()
    ).selections(contactFragmentSelections).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfoSelections).build()
  )

  /**
   * Each argument definition from ChatContactList is bound to an operation variable of the same
   * name. Values come from the variables at execution time, so no page size or starting cursor is
   * fixed here.
   */
  private val contactsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contacts",
      type = ChatContactConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(ChatContactList.afterArgument).value(CompiledVariable("after")).build(),
      CompiledArgument.Builder(ChatContactList.fromChangeTimeArgument).value(CompiledVariable("fromChangeTime")).build(),
      CompiledArgument.Builder(ChatContactList.limitArgument).value(CompiledVariable("limit")).build(),
      CompiledArgument.Builder(ChatContactList.typeArgument).value(CompiledVariable("type")).build()
    )).selections(connectionSelections).build()
  )

  /**
   * Same counters wrapper as in the other contact queries; __typename lets the client check the
   * concrete type before applying the fragment.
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
   * contactsList and listsCounters are siblings, so one request returns a page of contacts and the
   * counters together.
   */
  private val contactsListSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contactsList",
      type = ChatContactList.type.notNull()
    ).selections(contactsSelections).build(),
    CompiledField.Builder(
      name = "listsCounters",
      type = ChatContactListsCounters.type.notNull()
    ).selections(listsCountersFragmentSelections).build()
  )

  /**
   * Wraps both siblings under the non-null messenger field.
   */
  private val messengerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "messenger",
      type = Messenger.type.notNull()
    ).selections(contactsListSelections).build()
  )

  private val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    ).selections(messengerSelections).build()
  )

  /**
   * Public root of the whole tree, returned as the same list instance on each read.
   */
  public val __mySelections: List<CompiledSelection>
    get() = mySelections
}
