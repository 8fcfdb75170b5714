/*
 * Converts HitGroup to and from its JSON string, matching incoming strings against each entry's
 * rawValue and writing rawValue back out.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.HitGroup

public object HitGroup_ResponseAdapter : Adapter<HitGroup> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HitGroup {
    // HitGroup has no parser of its own, so the raw string is matched here.
    val rawValue = reader.nextString()!!
    // The first entry with an equal rawValue wins, and an unmatched string falls back to
    // UNKNOWN__, so it decodes without error, though toJson then writes UNKNOWN__'s rawValue
    // rather than the received text.
    return HitGroup.values().find { it.rawValue == rawValue } ?: HitGroup.UNKNOWN__
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HitGroup,
  ) {
    writer.value(value.rawValue)
  }
}
