/*
 * Reads Orientation by passing the JSON string to Orientation.safeValueOf, and writes it out as
 * rawValue.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.Orientation

/**
 * Converts Orientation to and from the GraphQL string given by rawValue.
 */
public object Orientation_ResponseAdapter : Adapter<Orientation> {
  /**
   * The !! rejects a null from nextString with an exception, so a null read ends in an error, not
   * in an Orientation value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Orientation = Orientation.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Orientation,
  ) {
    writer.value(value.rawValue)
  }
}
