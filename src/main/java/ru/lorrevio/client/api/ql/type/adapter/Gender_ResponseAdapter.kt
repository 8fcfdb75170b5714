/*
 * Maps Gender between the enum and its JSON string, using safeValueOf on read and rawValue on
 * write.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.Gender

public object Gender_ResponseAdapter : Adapter<Gender> {
  /**
   * Consumes one string token; a JSON null throws at the !! instead of returning a value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Gender = Gender.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Gender,
  ) {
    writer.value(value.rawValue)
  }
}
