/*
 * Converts the usersUnmute mutation response to and from its Kotlin model, two levels deep: Data
 * wraps usersUnmute, and usersUnmute wraps a mutationId string. Reading gathers recognised keys
 * into nullable locals until selectName reports no further match, then builds the model, and
 * missingField throws for any required key that never arrived. Writing emits the same keys level
 * by level.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.UsersUnmuteMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UsersUnmuteMutation_ResponseAdapter {
  /**
   * Used only by Data. UsersUnmute has its own __names, which shadows this list.
   */
  private val __names: List<String> = listOf("usersUnmute")

  public object Data : Adapter<UsersUnmuteMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UsersUnmuteMutation.Data {
      var _usersUnmute: UsersUnmuteMutation.UsersUnmute? = null
      while (true) {
        when (reader.selectName(__names)) {
          // obj() consumes the nested object's braces, so the inner adapter reads only its own
          // keys.
          0 -> _usersUnmute = UsersUnmute.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response like {} throws through missingField instead of producing a Data with no
      // payload.
      return UsersUnmuteMutation.Data(
        usersUnmute = _usersUnmute ?: missingField(reader, "usersUnmute")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UsersUnmuteMutation.Data
    ) {
      writer.name("usersUnmute")
      UsersUnmute.obj().toJson(writer, customScalarAdapters, value.usersUnmute)
    }
  }

  public object UsersUnmute : Adapter<UsersUnmuteMutation.UsersUnmute> {
    private val __names: List<String> = listOf("mutationId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UsersUnmuteMutation.UsersUnmute {
      // Stays null unless the key is present. If it appears twice, the last value read is kept.
      var _mutationId: String? = null
      while (true) {
        when (reader.selectName(__names)) {
          0 -> _mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when mutationId is absent, so every UsersUnmute built here carries an id.
      return UsersUnmuteMutation.UsersUnmute(
        mutationId = _mutationId ?: missingField(reader, "mutationId")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UsersUnmuteMutation.UsersUnmute
    ) {
      writer.name("mutationId")
      // This becomes the only key inside the object opened by UsersUnmute.obj() in Data.toJson.
      StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
    }
  }
}
