/*
 * Parses and writes the response of MyChatSettingsQuery, whose only leaf is the integer
 * autodeleteNotMutualContactInDays, reached through the path my, messenger, settings. Data is the
 * entry adapter. Each level reads its one key and delegates the value to the next adapter through
 * obj(), and Settings finally reads the number with IntAdapter. Any level whose key never arrives
 * stops the read through missingField, so a partial tree is never returned. toJson walks the same
 * chain in the same order.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.MyChatSettingsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantExplicitType", "UNCHECKED_CAST")
object MyChatSettingsQuery_ResponseAdapter {
  object Data : Adapter<MyChatSettingsQuery.Data> {
    /**
     * With a single entry, selectName can match only index 0, and every other result ends the loop
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("my")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyChatSettingsQuery.Data {
      var my: MyChatSettingsQuery.My? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return MyChatSettingsQuery.Data(
        my = my ?: missingField(reader, "my")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyChatSettingsQuery.Data
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  object Messenger : Adapter<MyChatSettingsQuery.Messenger> {
    val RESPONSE_NAMES: List<String> = listOf("settings")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyChatSettingsQuery.Messenger {
      var settings: MyChatSettingsQuery.Settings? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> settings = Settings.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return MyChatSettingsQuery.Messenger(
        settings = settings ?: missingField(reader, "settings")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyChatSettingsQuery.Messenger
    ) {
      writer.name("settings")
      Settings.obj().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  object My : Adapter<MyChatSettingsQuery.My> {
    val RESPONSE_NAMES: List<String> = listOf("messenger")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyChatSettingsQuery.My {
      var messenger: MyChatSettingsQuery.Messenger? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Messenger.obj() enters the nested object, reads settings, and leaves the object before
          // this loop asks for the next name.
          0 -> messenger = Messenger.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return MyChatSettingsQuery.My(
        messenger = messenger ?: missingField(reader, "messenger")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyChatSettingsQuery.My
    ) {
      writer.name("messenger")
      Messenger.obj().toJson(writer, customScalarAdapters, value.messenger)
    }
  }

  object Settings : Adapter<MyChatSettingsQuery.Settings> {
    val RESPONSE_NAMES: List<String> = listOf("autodeleteNotMutualContactInDays")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyChatSettingsQuery.Settings {
      // Kept nullable only to detect absence; the Settings type receives a non-null Int.
      var autodeleteNotMutualContactInDays: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> autodeleteNotMutualContactInDays =
              IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A value of 0 is kept, because the elvis operator reacts only to null:
      // {"autodeleteNotMutualContactInDays": 0} yields Settings(0), while an object without the
      // key throws through missingField.
      return MyChatSettingsQuery.Settings(
        autodeleteNotMutualContactInDays = autodeleteNotMutualContactInDays ?: missingField(reader, "autodeleteNotMutualContactInDays")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyChatSettingsQuery.Settings
    ) {
      // This key string must match RESPONSE_NAMES so that written JSON can be read back by
      // fromJson.
      writer.name("autodeleteNotMutualContactInDays")
      IntAdapter.toJson(writer, customScalarAdapters,
          value.autodeleteNotMutualContactInDays)
    }
  }
}
