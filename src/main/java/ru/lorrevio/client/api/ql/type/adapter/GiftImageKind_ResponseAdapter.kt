/*
 * Converts GiftImageKind between enum values and their JSON strings, reading via safeValueOf and
 * writing via rawValue.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.GiftImageKind

public object GiftImageKind_ResponseAdapter : Adapter<GiftImageKind> {
  /**
   * One string token is consumed per call; a JSON null throws NullPointerException at the !!.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GiftImageKind = GiftImageKind.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GiftImageKind,
  ) {
    writer.value(value.rawValue)
  }
}
