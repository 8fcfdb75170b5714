/*
 * Builds the compiled selection tree for one integer setting reached by
 * my.messenger.settings.autodeleteNotMutualContactInDays. The inner level is built first so each
 * property is initialized before the outer level passes it to selections().
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.ChatSettings
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.Messenger
import ru.lorrevio.client.api.ql.type.My

public object MyChatSettingsQuerySelections {
  /**
   * The leaf is a non-null Int, and its field name must match the schema exactly because, with no
   * alias, it is the key read from the response.
   */
  private val autodeleteSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "autodeleteNotMutualContactInDays",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val settingsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "settings",
      type = ChatSettings.type.notNull()
    )
      .selections(autodeleteSelections)
      .build()
  )

  private val messengerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "messenger",
      type = Messenger.type.notNull()
    )
      .selections(settingsSelections)
      .build()
  )

  public val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    )
      .selections(messengerSelections)
      .build()
  )
}
