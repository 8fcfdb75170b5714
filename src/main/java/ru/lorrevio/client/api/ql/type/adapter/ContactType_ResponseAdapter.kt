/*
 * Decodes a ContactType from the string in a GraphQL response through safeValueOf and encodes one
 * back as its rawValue.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.ContactType

public object ContactType_ResponseAdapter : Adapter<ContactType> {
  /**
   * The reader must sit on a string token; a JSON null fails at the !! with NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContactType = ContactType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContactType,
  ) {
    writer.value(value.rawValue)
  }
}
