package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.HitListPeriod

/**
 * Converts HitListPeriod to and from the GraphQL string given by rawValue. HitListPeriod has no
 * parser of its own, so the raw string is matched here; an unknown string reads as UNKNOWN__.
 */
public object HitListPeriod_ResponseAdapter : Adapter<HitListPeriod> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HitListPeriod {
    val rawValue = reader.nextString()!!
    return HitListPeriod.values().find { it.rawValue == rawValue } ?: HitListPeriod.UNKNOWN__
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HitListPeriod,
  ) {
    writer.value(value.rawValue)
  }
}
