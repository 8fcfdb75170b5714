/*
 * Maps HitDetailsType between its enum value and the JSON string in GraphQL traffic, with
 * safeValueOf on the read side and rawValue on the write side.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.HitDetailsType

public object HitDetailsType_ResponseAdapter : Adapter<HitDetailsType> {
  /**
   * A JSON null throws at the !! before any lookup happens.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HitDetailsType = HitDetailsType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HitDetailsType,
  ) {
    writer.value(value.rawValue)
  }
}
