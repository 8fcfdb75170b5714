/*
 * Reads and writes AvailablePromoServices as plain JSON strings, leaving the string-to-value
 * mapping to safeValueOf and the value-to-string mapping to rawValue.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.AvailablePromoServices

public object AvailablePromoServices_ResponseAdapter : Adapter<AvailablePromoServices> {
  /**
   * A missing value read as JSON null throws at the !! rather than yielding a default.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AvailablePromoServices = AvailablePromoServices.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AvailablePromoServices,
  ) {
    writer.value(value.rawValue)
  }
}
