/*
 * Reads and writes GooglePlayVipSubscriptionStatus as a JSON string: the string from the response
 * goes to safeValueOf, and rawValue is what gets written back.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.GooglePlayVipSubscriptionStatus

public object GooglePlayVipSubscriptionStatus_ResponseAdapter : Adapter<GooglePlayVipSubscriptionStatus>
    {
  /**
   * Reading requires a non-null string token; null fails at the !! with NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GooglePlayVipSubscriptionStatus = GooglePlayVipSubscriptionStatus.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GooglePlayVipSubscriptionStatus,
  ) {
    writer.value(value.rawValue)
  }
}
