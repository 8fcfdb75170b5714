/*
 * Bridges ContentType and its JSON string form: fromJson reads one string and hands it to
 * safeValueOf, and toJson writes the value's rawValue.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.ContentType

public object ContentType_ResponseAdapter : Adapter<ContentType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentType = ContentType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentType,
  ) {
    // customScalarAdapters is not consulted; only the rawValue string is written.
    writer.value(value.rawValue)
  }
}
