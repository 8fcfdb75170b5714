/*
 * Converts the MySettingsQuery JSON response to its Kotlin model and back, with one adapter object
 * per nesting level: Data holds My, My holds Settings, Settings holds Main, Main holds
 * DndSettings, and DndSettings holds TimeFrom and TimeTo. Each fromJson walks the keys of one JSON
 * object, hands each nested object to the next adapter wrapped by obj(), and builds the model once
 * the object ends. Each toJson writes the same keys in a fixed order. The adapters keep no
 * changing state, so the same objects can serve any number of reads and writes.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.MySettingsQuery

object MySettingsQuery_ResponseAdapter {
  object Data : Adapter<MySettingsQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must follow the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("my")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MySettingsQuery.Data {
      var my: MySettingsQuery.My? = null
      // Reads keys until selectName gives something other than 0. A key seen twice keeps its last
      // value, because each pass just reassigns the variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "my" never yields a Data: missingField throws and names the field, so
      // no null gets through.
      return MySettingsQuery.Data(
        my = my ?: missingField(reader, "my")
      )
    }


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MySettingsQuery.Data
    ) {
      writer.name("my")
      // obj() wraps the My adapter so the nested value is written as its own JSON object inside
      // this one.
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  object My : Adapter<MySettingsQuery.My> {
    private val RESPONSE_NAMES: List<String> = listOf("settings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MySettingsQuery.My {
      var settings: MySettingsQuery.Settings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> settings = Settings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MySettingsQuery.My(
        settings = settings ?: missingField(reader, "settings")
      )
    }


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MySettingsQuery.My
    ) {
      writer.name("settings")
      Settings.obj().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  object Settings : Adapter<MySettingsQuery.Settings> {
    private val RESPONSE_NAMES: List<String> = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MySettingsQuery.Settings {
      var main: MySettingsQuery.Main? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> main = Main.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MySettingsQuery.Settings(
        main = main ?: missingField(reader, "main")
      )
    }


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MySettingsQuery.Settings
    ) {
      writer.name("main")
      Main.obj().toJson(writer, customScalarAdapters, value.main)
    }
  }

  object Main : Adapter<MySettingsQuery.Main> {
    private val RESPONSE_NAMES: List<String> = listOf("dndSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MySettingsQuery.Main {
      var dndSettings: MySettingsQuery.DndSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the fields of the outer levels, dndSettings goes through nullable(), so a JSON
          // null is accepted here.
          0 -> dndSettings = DndSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so an absent dndSettings key and an explicit null
      // both end as a null dndSettings.
      return MySettingsQuery.Main(
        dndSettings = dndSettings
      )
    }


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MySettingsQuery.Main
    ) {
      writer.name("dndSettings")
      // A null dndSettings is written as an explicit JSON null rather than left out, so a response
      // that lacked the key is written back as "dndSettings": null.
      DndSettings.obj().nullable().toJson(writer, customScalarAdapters, value.dndSettings)
    }
  }

  object DndSettings : Adapter<MySettingsQuery.DndSettings> {
    private val RESPONSE_NAMES: List<String> = listOf("mode", "timeFrom", "timeTo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MySettingsQuery.DndSettings {
      var mode: String? = null
      var timeFrom: MySettingsQuery.TimeFrom? = null
      var timeTo: MySettingsQuery.TimeTo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> timeFrom = TimeFrom.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> timeTo = TimeTo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only mode is required. timeFrom and timeTo may each be absent or null on their own, e.g.
      // {"mode": ..., "timeFrom": null} gives both times as null.
      return MySettingsQuery.DndSettings(
        mode = mode ?: missingField(reader, "mode"),
        timeFrom = timeFrom,
        timeTo = timeTo
      )
    }


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MySettingsQuery.DndSettings
    ) {
      writer.name("mode")
      // Output order is always mode, timeFrom, timeTo, whatever order the keys arrived in.
      StringAdapter.toJson(writer, customScalarAdapters, value.mode)

      writer.name("timeFrom")
      TimeFrom.obj().nullable().toJson(writer, customScalarAdapters, value.timeFrom)

      writer.name("timeTo")
      TimeTo.obj().nullable().toJson(writer, customScalarAdapters, value.timeTo)
    }
  }

  /**
   * Reads three required integer fields. Nothing checks their range, so an hours value of 25 or
   * minutes of -1 is stored as given.
   */
  object TimeFrom : Adapter<MySettingsQuery.TimeFrom> {
    private val RESPONSE_NAMES: List<String> = listOf("hours", "minutes", "seconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MySettingsQuery.TimeFrom {
      var hours: Int? = null
      var minutes: Int? = null
      var seconds: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hours = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> minutes = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> seconds = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields must be present. For {"hours": 22, "minutes": 30}, hours and minutes are
      // read, then missingField throws for "seconds".
      return MySettingsQuery.TimeFrom(
        hours = hours ?: missingField(reader, "hours"),
        minutes = minutes ?: missingField(reader, "minutes"),
        seconds = seconds ?: missingField(reader, "seconds")
      )
    }


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MySettingsQuery.TimeFrom
    ) {
      writer.name("hours")
      IntAdapter.toJson(writer, customScalarAdapters, value.hours)

      writer.name("minutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.minutes)

      writer.name("seconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.seconds)
    }
  }

  /**
   * Same layout and rules as TimeFrom, but as a separate adapter because it builds a different
   * model type, MySettingsQuery.TimeTo.
   */
  object TimeTo : Adapter<MySettingsQuery.TimeTo> {
    private val RESPONSE_NAMES: List<String> = listOf("hours", "minutes", "seconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MySettingsQuery.TimeTo {
      var hours: Int? = null
      var minutes: Int? = null
      var seconds: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hours = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> minutes = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> seconds = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MySettingsQuery.TimeTo(
        hours = hours ?: missingField(reader, "hours"),
        minutes = minutes ?: missingField(reader, "minutes"),
        seconds = seconds ?: missingField(reader, "seconds")
      )
    }


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MySettingsQuery.TimeTo
    ) {
      // Field order on output follows RESPONSE_NAMES: hours, minutes, seconds.
      writer.name("hours")
      IntAdapter.toJson(writer, customScalarAdapters, value.hours)

      writer.name("minutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.minutes)

      writer.name("seconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.seconds)
    }
  }
}
