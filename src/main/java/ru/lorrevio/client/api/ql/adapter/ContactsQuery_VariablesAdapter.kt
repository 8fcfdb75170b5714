/*
 * Writes the variables of a ContactsQuery as JSON members, emitting each of after, fromChangeTime,
 * limit and type only when its Optional is Present. An absent variable is left out entirely, while
 * a present null is written as null. Only limit has a fallback: when it is absent and
 * withDefaultValues is true, 20 is written in its place.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import ru.lorrevio.client.api.ql.ContactsQuery
import ru.lorrevio.client.api.ql.type.adapter.ContactType_ResponseAdapter

/**
 * @see ru.lorrevio.client.api.ql.ContactsQuery
 */
internal object ContactsQuery_VariablesAdapter {
  internal fun writeVariables(
    writer: JsonWriter,
    `value`: ContactsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }

    if (value.fromChangeTime is Optional.Present) {
      writer.name("fromChangeTime")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.fromChangeTime)
    }

    // For example, an absent limit with withDefaultValues false writes nothing, and with true it
    // writes "limit": 20. A Present(5) writes 5 in both cases.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    } else if (withDefaultValues) {
      writer.name("limit")
      // default value of 20
      NullableAnyAdapter.toJson(writer, customScalarAdapters, 20)
    }

    if (value.type is Optional.Present) {
      writer.name("type")
      ContactType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
