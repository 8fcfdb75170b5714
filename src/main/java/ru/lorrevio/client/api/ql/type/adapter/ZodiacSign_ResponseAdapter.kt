/*
 * Reads and writes ZodiacSign as its schema string: safeValueOf looks the string up among the
 * rawValue entries and falls back to UNKNOWN__.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.ZodiacSign

/**
 * Converts ZodiacSign to and from the GraphQL string given by rawValue.
 */
public object ZodiacSign_ResponseAdapter : Adapter<ZodiacSign> {
  /**
   * For example "lev" reads as lev, while any unmatched string reads as UNKNOWN__; a null fails on
   * !!.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ZodiacSign = ZodiacSign.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ZodiacSign,
  ) {
    writer.value(value.rawValue)
  }
}
