/*
 * Converts Constitution to and from its JSON string, using safeValueOf when reading and rawValue
 * when writing.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.Constitution

public object Constitution_ResponseAdapter : Adapter<Constitution> {
  /**
   * Consumes exactly one string token from the reader; a null token throws at the !!.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Constitution = Constitution.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Constitution,
  ) {
    writer.value(value.rawValue)
  }
}
