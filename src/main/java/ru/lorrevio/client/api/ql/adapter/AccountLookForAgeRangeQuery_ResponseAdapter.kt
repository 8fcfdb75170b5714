/*
 * Converts the JSON response of AccountLookForAgeRangeQuery to and from its typed model through a
 * chain of adapters. The root holds my, and my holds dating. Dating holds a lookForAge object with
 * integer from and to bounds, plus an integer lookForAgeRangeMaxLength. Each fromJson loops over
 * keys with selectName and stores each value by its index in RESPONSE_NAMES, then rejects the
 * response if any field is absent. Nested objects pass through obj(), which enters and leaves the
 * JSON object around the inner adapter. toJson walks the same path in the same key order.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.AccountLookForAgeRangeQuery

object AccountLookForAgeRangeQuery_ResponseAdapter {
  object Data : Adapter<AccountLookForAgeRangeQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLookForAgeRangeQuery.Data {
      var _my: AccountLookForAgeRangeQuery.My? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_my == null) missingField(reader, "my")
      return AccountLookForAgeRangeQuery.Data(
        my = _my
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLookForAgeRangeQuery.Data) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  
    val RESPONSE_NAMES = listOf("my")
  }

  object My : Adapter<AccountLookForAgeRangeQuery.My> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLookForAgeRangeQuery.My {
      var _dating: AccountLookForAgeRangeQuery.Dating? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _dating = Dating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_dating == null) missingField(reader, "dating")
      return AccountLookForAgeRangeQuery.My(
        dating = _dating
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLookForAgeRangeQuery.My) {
      writer.name("dating")
      Dating.obj().toJson(writer, customScalarAdapters, value.dating)
    }
  
    val RESPONSE_NAMES = listOf("dating")
  }

  object Dating : Adapter<AccountLookForAgeRangeQuery.Dating> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLookForAgeRangeQuery.Dating {
      var _lookForAge: AccountLookForAgeRangeQuery.LookForAge? = null
      var _lookForAgeRangeMaxLength: Int? = null
      // With two names, index 0 routes to the nested object and index 1 to an Int. For example, a
      // key "lookForAgeRangeMaxLength" returns 1 and is read by IntAdapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lookForAge = LookForAge.obj().fromJson(reader, customScalarAdapters)
          1 -> _lookForAgeRangeMaxLength = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // These are checked in order, and missingField does not return, so if both fields are absent
      // only lookForAge is reported.
      if (_lookForAge == null) missingField(reader, "lookForAge")
      if (_lookForAgeRangeMaxLength == null) missingField(reader, "lookForAgeRangeMaxLength")
      return AccountLookForAgeRangeQuery.Dating(
        lookForAge = _lookForAge,
        lookForAgeRangeMaxLength = _lookForAgeRangeMaxLength
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLookForAgeRangeQuery.Dating) {
      writer.name("lookForAge")
      LookForAge.obj().toJson(writer, customScalarAdapters, value.lookForAge)
      writer.name("lookForAgeRangeMaxLength")
      // The scalar is written directly, with no obj() wrapper, because it is a plain number rather
      // than an object.
      IntAdapter.toJson(writer, customScalarAdapters, value.lookForAgeRangeMaxLength)
    }
  
    val RESPONSE_NAMES = listOf("lookForAge", "lookForAgeRangeMaxLength")
  }

  object LookForAge : Adapter<AccountLookForAgeRangeQuery.LookForAge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountLookForAgeRangeQuery.LookForAge {
      // from and to are stored as read. Nothing here compares them, so a response with from
      // greater than to still parses.
      var _from: Int? = null
      var _to: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _from = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _to = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_from == null) missingField(reader, "from")
      if (_to == null) missingField(reader, "to")
      return AccountLookForAgeRangeQuery.LookForAge(
        from = _from,
        to = _to
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountLookForAgeRangeQuery.LookForAge) {
      writer.name("from")
      IntAdapter.toJson(writer, customScalarAdapters, value.from)
      writer.name("to")
      IntAdapter.toJson(writer, customScalarAdapters, value.to)
    }
  
    /**
     * Must stay aligned with the branches above: swapping "from" and "to" here would swap the
     * bounds when reading.
     */
    val RESPONSE_NAMES = listOf("from", "to")
  }
}
