/*
 * Converts the JSON response of the account VIP balance query to and from typed objects, with
 * three adapters nested as Data, then My, then Profile. Each fromJson loops over the field names
 * the reader offers and keeps matched values in nullable locals. It builds the object only after
 * the loop, so the order of fields in the JSON does not matter. Nested objects go through obj(),
 * which adds the object braces that the inner fromJson and toJson bodies leave out.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.AccountVipBalanceQuery

object AccountVipBalanceQuery_ResponseAdapter {
  object Data : Adapter<AccountVipBalanceQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountVipBalanceQuery.Data {
      var _my: AccountVipBalanceQuery.My? = null
      while (true) {
        // selectName returns the position of the next name in RESPONSE_NAMES; the else branch,
        // reached once no further listed name is found, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without my fails to parse instead of yielding a Data
      // with a null field.
      return AccountVipBalanceQuery.Data(
        my = _my ?: missingField(reader, "my")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AccountVipBalanceQuery.Data) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }

    /**
     * The index selectName returns is the position in this list, so the when branches above must
     * use the same numbering.
     */
    val RESPONSE_NAMES: List<String> = listOf("my")
  }

  object Profile : Adapter<AccountVipBalanceQuery.Profile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountVipBalanceQuery.Profile {
      var _name: String? = null
      var _age: Int? = null
      while (true) {
        // For {"age":30,"name":"A"}, selectName returns 1 and then 0, filling _age and then _name,
        // so the result is Profile(name = "A", age = 30).
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _age = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountVipBalanceQuery.Profile(
        name = _name ?: missingField(reader, "name"),
        age = _age ?: missingField(reader, "age")
      )
    }

    /**
     * Writes the fields in the fixed order name, then age, with no braces; obj() in My.toJson
     * wraps them in an object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AccountVipBalanceQuery.Profile) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("age")
      IntAdapter.toJson(writer, customScalarAdapters, value.age)
    }

    val RESPONSE_NAMES: List<String> = listOf("name", "age")
  }

  object My : Adapter<AccountVipBalanceQuery.My> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountVipBalanceQuery.My {
      var _id: String? = null
      var _profile: AccountVipBalanceQuery.Profile? = null
      var _balance: Double? = null
      var _vip: Boolean? = null
      while (true) {
        // Each branch index matches a position in RESPONSE_NAMES below, so adding a field means
        // adding both a name there and a branch here with the same index.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _profile = Profile.obj().fromJson(reader, customScalarAdapters)
          2 -> _balance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _vip = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required: any local still null after the loop makes missingField throw
      // and name that field.
      return AccountVipBalanceQuery.My(
        id = _id ?: missingField(reader, "id"),
        profile = _profile ?: missingField(reader, "profile"),
        balance = _balance ?: missingField(reader, "balance"),
        vip = _vip ?: missingField(reader, "vip")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AccountVipBalanceQuery.My) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
      writer.name("balance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("vip")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.vip)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "profile", "balance", "vip")
  }
}
