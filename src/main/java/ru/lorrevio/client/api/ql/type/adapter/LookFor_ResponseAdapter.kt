/*
 * Reads LookFor by passing the JSON string to LookFor.safeValueOf, and writes it back as rawValue.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.LookFor

/**
 * Converts LookFor to and from the GraphQL string given by rawValue.
 */
public object LookFor_ResponseAdapter : Adapter<LookFor> {
  /**
   * A null from nextString fails on !! before safeValueOf is reached, so a JSON null cannot decode
   * here.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LookFor = LookFor.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LookFor,
  ) {
    writer.value(value.rawValue)
  }
}
