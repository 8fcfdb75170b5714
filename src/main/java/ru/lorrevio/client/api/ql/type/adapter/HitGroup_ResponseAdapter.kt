package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.HitGroup

/**
 * Converts HitGroup to and from the GraphQL string given by rawValue.
 */
public object HitGroup_ResponseAdapter : Adapter<HitGroup> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HitGroup = HitGroup.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HitGroup,
  ) {
    writer.value(value.rawValue)
  }
}
