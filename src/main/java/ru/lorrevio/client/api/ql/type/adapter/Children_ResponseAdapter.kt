/*
 * Serializes the Children enum for GraphQL: one string token comes in and one Children value goes
 * out, and rawValue is written back on the way out.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.Children

public object Children_ResponseAdapter : Adapter<Children> {
  /**
   * nextString()!! rejects a JSON null with NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Children = Children.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Children,
  ) {
    writer.value(value.rawValue)
  }
}
