/*
 * Maps HomeStatus to and from a JSON string: reading hands the string to HomeStatus.safeValueOf,
 * and writing emits rawValue.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.HomeStatus

/**
 * Converts HomeStatus to and from the GraphQL string given by rawValue.
 */
public object HomeStatus_ResponseAdapter : Adapter<HomeStatus> {
  /**
   * The !! makes a null from nextString throw rather than reach safeValueOf, so only a string
   * value is accepted.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeStatus = HomeStatus.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeStatus,
  ) {
    writer.value(value.rawValue)
  }
}
