/*
 * Converts DatingGoals to and from the string form used in GraphQL JSON, reading through
 * safeValueOf and writing rawValue.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.DatingGoals

public object DatingGoals_ResponseAdapter : Adapter<DatingGoals> {
  /**
   * Takes exactly one string token from the reader; a JSON null makes the !! throw
   * NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DatingGoals = DatingGoals.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DatingGoals,
  ) {
    writer.value(value.rawValue)
  }
}
