/*
 * Builds the compiled selection tree for do-not-disturb settings at my.settings.main.dndSettings,
 * holding a mode string and two optional times, each split into hours, minutes and seconds. The
 * outer levels wrap one another innermost first. dndSettings, timeFrom and timeTo are nullable, so
 * the response can stop at any of them, while my, settings and main are always non-null.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.DndSettings
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyMainSettings
import ru.lorrevio.client.api.ql.type.MySettings
import ru.lorrevio.client.api.ql.type.Time

public object MySettingsQuerySelections {
  /**
   * This list holds hours, minutes and seconds as separate non-null Ints; timeToSelections below
   * repeats the same three fields for timeTo. For example, 22:30:00 arrives as hours 22, minutes
   * 30 and seconds 0.
   */
  private val timeFromSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hours",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "minutes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "seconds",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val timeToSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hours",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "minutes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "seconds",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The mode field is a non-null String, while timeFrom and timeTo use a nullable Time. A mode can
   * therefore be present with either or both times absent, but once a Time object exists, its
   * three parts are non-null.
   */
  private val dndFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "timeFrom",
        type = Time.type
      )
      .selections(timeFromSelections)
      .build(),
    CompiledField.Builder(
        name = "timeTo",
        type = Time.type
      )
      .selections(timeToSelections)
      .build()
  )

  private val dndSettingsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "dndSettings",
        type = DndSettings.type
      )
      .selections(dndFieldSelections)
      .build()
  )

  private val mainSettingsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "main",
        type = MyMainSettings.type.notNull()
      )
      .selections(dndSettingsSelections)
      .build()
  )

  private val settingsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "settings",
        type = MySettings.type.notNull()
      )
      .selections(mainSettingsSelections)
      .build()
  )

  public val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "my",
        type = My.type.notNull()
      )
      .selections(settingsSelections)
      .build()
  )
}
