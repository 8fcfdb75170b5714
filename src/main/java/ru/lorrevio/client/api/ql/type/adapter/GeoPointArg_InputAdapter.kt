/*
 * Writes a GeoPointArg as lat and lng fields for GraphQL input; reading one always throws
 * IllegalStateException.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.GeoPointArg

public object GeoPointArg_InputAdapter : Adapter<GeoPointArg> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GeoPointArg {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GeoPointArg,
  ) {
    // Only name/value pairs are written, with no beginObject or endObject, so the caller must open
    // and close the enclosing JSON object around this call; each coordinate goes through
    // DoubleAdapter.
    writer.name("lat")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

    writer.name("lng")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
  }
}
