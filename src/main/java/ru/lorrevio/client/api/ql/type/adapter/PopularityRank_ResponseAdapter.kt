/*
 * Maps PopularityRank to a JSON string and back: safeValueOf does the matching on read, and
 * rawValue is written on output.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.PopularityRank

/**
 * Converts PopularityRank to and from the GraphQL string given by rawValue.
 */
public object PopularityRank_ResponseAdapter : Adapter<PopularityRank> {
  /**
   * If nextString gives null, !! throws before safeValueOf is called, so the rank must arrive as a
   * string.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PopularityRank = PopularityRank.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PopularityRank,
  ) {
    writer.value(value.rawValue)
  }
}
