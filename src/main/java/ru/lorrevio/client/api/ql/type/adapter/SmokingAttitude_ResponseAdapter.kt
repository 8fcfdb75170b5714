/*
 * Reads SmokingAttitude from its JSON string through SmokingAttitude.safeValueOf, and writes
 * rawValue back.
 */
package ru.lorrevio.client.api.ql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.type.SmokingAttitude

/**
 * Converts SmokingAttitude to and from the GraphQL string given by rawValue.
 */
public object SmokingAttitude_ResponseAdapter : Adapter<SmokingAttitude> {
  /**
   * The result of nextString is forced non-null with !!, so a null field throws here instead of
   * yielding a SmokingAttitude.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SmokingAttitude = SmokingAttitude.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SmokingAttitude,
  ) {
    // The output is the plain rawValue string.
    writer.value(value.rawValue)
  }
}
