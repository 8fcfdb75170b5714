/*
 * Converts the usersMute mutation response to and from its Kotlin model. Data holds the usersMute
 * object, and that object holds one mutationId string. Each fromJson reads known keys into
 * nullable locals until selectName stops matching, then builds the model, throwing through
 * missingField if a required key was absent. toJson writes the two levels back with one key each.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.UsersMuteMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UsersMuteMutation_ResponseAdapter {
  /**
   * Keys for the root object only. UsersMute declares its own list under the same name, which
   * shadows this one.
   */
  private val __names: List<String> = listOf("usersMute")

  public object Data : Adapter<UsersMuteMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UsersMuteMutation.Data {
      var _usersMute: UsersMuteMutation.UsersMute? = null
      while (true) {
        when (reader.selectName(__names)) {
          // obj() handles the braces of the nested object, so UsersMute.fromJson sees only the
          // keys inside it.
          0 -> _usersMute = UsersMute.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UsersMuteMutation.Data(
        usersMute = _usersMute ?: missingField(reader, "usersMute")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UsersMuteMutation.Data
    ) {
      writer.name("usersMute")
      UsersMute.obj().toJson(writer, customScalarAdapters, value.usersMute)
    }
  }

  public object UsersMute : Adapter<UsersMuteMutation.UsersMute> {
    private val __names: List<String> = listOf("mutationId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UsersMuteMutation.UsersMute {
      // Null until the key is read. For {"mutationId":"a"}, the loop sets it to "a" and the result
      // is UsersMute("a").
      var _mutationId: String? = null
      while (true) {
        when (reader.selectName(__names)) {
          0 -> _mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key throws here, so no model is built without an id.
      return UsersMuteMutation.UsersMute(
        mutationId = _mutationId ?: missingField(reader, "mutationId")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UsersMuteMutation.UsersMute
    ) {
      writer.name("mutationId")
      // Written as the only key inside the object that UsersMute.obj() opened in Data.toJson.
      StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
    }
  }
}
