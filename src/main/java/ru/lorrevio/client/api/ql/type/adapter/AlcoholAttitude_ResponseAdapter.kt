/*
 * Maps AlcoholAttitude to and from its JSON string form in GraphQL responses, with no state kept
 * between calls.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.AlcoholAttitude

public object AlcoholAttitude_ResponseAdapter : Adapter<AlcoholAttitude> {
  /**
   * Reads one string token and passes it to safeValueOf; a JSON null fails at the !! with
   * NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlcoholAttitude = AlcoholAttitude.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlcoholAttitude,
  ) {
    writer.value(value.rawValue)
  }
}
