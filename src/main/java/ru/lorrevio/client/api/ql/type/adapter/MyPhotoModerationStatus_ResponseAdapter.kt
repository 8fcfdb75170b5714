/*
 * Carries MyPhotoModerationStatus over JSON as a string: fromJson passes the read string to
 * MyPhotoModerationStatus.safeValueOf, and toJson writes rawValue.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.MyPhotoModerationStatus

/**
 * Converts MyPhotoModerationStatus to and from the GraphQL string given by rawValue.
 */
public object MyPhotoModerationStatus_ResponseAdapter : Adapter<MyPhotoModerationStatus> {
  /**
   * The !! on nextString means a null value throws here rather than producing a status, so callers
   * get either a status parsed from a string or an exception.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MyPhotoModerationStatus = MyPhotoModerationStatus.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MyPhotoModerationStatus,
  ) {
    writer.value(value.rawValue)
  }
}
