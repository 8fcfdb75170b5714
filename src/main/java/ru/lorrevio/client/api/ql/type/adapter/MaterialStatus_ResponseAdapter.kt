/*
 * Serializes MaterialStatus as its raw GraphQL string, and leaves the matching on read to
 * MaterialStatus.safeValueOf.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.MaterialStatus

/**
 * Converts MaterialStatus to and from the GraphQL string given by rawValue.
 */
public object MaterialStatus_ResponseAdapter : Adapter<MaterialStatus> {
  /**
   * nextString must give a string: the !! turns a null into an exception instead of a
   * MaterialStatus value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MaterialStatus = MaterialStatus.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MaterialStatus,
  ) {
    // Writes rawValue as a plain JSON string.
    writer.value(value.rawValue)
  }
}
