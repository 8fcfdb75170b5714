/*
 * Writes the variables of HitListNewQuery as JSON keys into an object the caller has already
 * opened. Optional variables are written only when set, except that limit and group fall back to
 * their defaults when withDefaultValues is true.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.api.ql.type.adapter.HitGroup_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.HitListPeriod_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "MemberVisibilityCanBePrivate", "UNUSED_PARAMETER")
object HitListNewQuery_VariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    `value`: HitListNewQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    val after: Optional<String?> = value.after
    if (after is Optional.Present) {
      writer.name("after")
      // A Present holding null still writes "after": null, which differs from leaving the key out.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, after)
    }
    val limit: Optional<Int?> = value.limit
    if (limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, limit)
    } else if (withDefaultValues) {
      writer.name("limit")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, 20)
    }
    // period is not Optional, so it is always written.
    writer.name("period")
    HitListPeriod_ResponseAdapter.toJson(writer, customScalarAdapters, value.period)
    val group = value.group
    if (group is Optional.Present) {
      writer.name("group")
      HitGroup_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, group)
    } else if (withDefaultValues) {
      writer.name("group")
      // The default goes out as the raw string "LIKES" through NullableAnyAdapter, not through
      // HitGroup_ResponseAdapter.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, "LIKES")
    }
  }
}
