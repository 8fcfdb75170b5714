/*
 * Turns a JSON string into an Appearance through safeValueOf and writes an Appearance back as its
 * rawValue string.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.Appearance

public object Appearance_ResponseAdapter : Adapter<Appearance> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Appearance = Appearance.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Appearance,
  ) {
    // Writes only rawValue, as one string token at the writer's current position.
    writer.value(value.rawValue)
  }
}
