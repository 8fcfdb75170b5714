/*
 * Reads an Education from one JSON string through safeValueOf and writes it back as its rawValue
 * string.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.Education

public object Education_ResponseAdapter : Adapter<Education> {
  /**
   * The !! turns a JSON null into NullPointerException, so null has to be handled before this
   * adapter is called.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Education = Education.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Education,
  ) {
    writer.value(value.rawValue)
  }
}
