/*
 * Converts MyPhotoVerificationRequestStatus between its enum form and a JSON string, parsing
 * through safeValueOf and writing rawValue; neither direction uses the customScalarAdapters
 * argument.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.MyPhotoVerificationRequestStatus

/**
 * Converts MyPhotoVerificationRequestStatus to and from the GraphQL string given by rawValue.
 */
public object MyPhotoVerificationRequestStatus_ResponseAdapter : Adapter<MyPhotoVerificationRequestStatus> {
  /**
   * A null string from the reader fails on !! before safeValueOf sees it.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MyPhotoVerificationRequestStatus = MyPhotoVerificationRequestStatus.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MyPhotoVerificationRequestStatus,
  ) {
    // Emits rawValue as a JSON string.
    writer.value(value.rawValue)
  }
}
