package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.ChatContactListCounters
import ru.lorrevio.client.api.ql.type.ChatContactListsCounters
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLFloat
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.HitGroupCounters
import ru.lorrevio.client.api.ql.type.HitList
import ru.lorrevio.client.api.ql.type.Messenger
import ru.lorrevio.client.api.ql.type.My

/**
 * Selection trees for the account counters query. Order matters: each val is read by the one after
 * it during object initialization, so moving a parent above its child would pass null selections.
 * newHitsSelections and hitCountersSelections are field-for-field identical (all, visits, likes,
 * favorites, each a non-null Int) but are kept separate because they feed different fields of
 * HitList. hitCounters is the only field with an argument: HitList.period is fixed to
 * "MONTH", so changing the period means changing this literal and every cached response keyed on
 * it. Counters, balance and vip are non-null, so a missing value fails parsing rather than reading
 * as zero.
 */
object AccountCountersQuerySelections {
  /**
   * @see ChatContactListCounters
   */
  val newMessagesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "newMessagesCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * @see ChatContactListsCounters
   */
  val allCountersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "all",
      type = ChatContactListCounters.type.notNull()
    ).selections(
      selections = AccountCountersQuerySelections.newMessagesSelections
    ).build()
  )

  /**
   * @see Messenger
   */
  val listsCountersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "listsCounters",
      type = ChatContactListsCounters.type.notNull()
    ).selections(
      selections = AccountCountersQuerySelections.allCountersSelections
    ).build()
  )

  /**
   * @see HitGroupCounters
   */
  val newHitsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "all",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "visits",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "likes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "favorites",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * @see HitGroupCounters
   */
  val hitCountersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "all",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "visits",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "likes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "favorites",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * @see HitList
   */
  val hitsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "newHitsCounters",
      type = HitGroupCounters.type.notNull()
    ).selections(
      selections = AccountCountersQuerySelections.newHitsSelections
    ).build(),
    CompiledField.Builder(
      name = "hitCounters",
      type = HitGroupCounters.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(HitList.period).value("MONTH").build()
    )).selections(
      selections = AccountCountersQuerySelections.hitCountersSelections
    ).build()
  )

  /**
   * @see My
   */
  val myCountersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "balance",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "vip",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "messenger",
      type = Messenger.type.notNull()
    ).selections(
      selections = AccountCountersQuerySelections.listsCountersSelections
    ).build(),
    CompiledField.Builder(
      name = "hitList",
      type = HitList.type.notNull()
    ).selections(
      selections = AccountCountersQuerySelections.hitsSelections
    ).build()
  )

  /**
   * Top-level selections of the query.
   */
  val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    ).selections(
      selections = AccountCountersQuerySelections.myCountersSelections
    ).build()
  )
}
