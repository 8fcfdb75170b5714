/*
 * Defines a GraphQL query with no variables that asks whether liveness verification is allowed for
 * the current user. Apollo sends QUERY_DOCUMENT and reads the reply through the response adapter.
 * It produces Data, then My, Verification and Liveness, and every level is non-null.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import ru.lorrevio.client.api.ql.adapter.LivenessAvailabilityQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.LivenessAvailabilityQuerySelections

class LivenessAvailabilityQuery : Query<LivenessAvailabilityQuery.Data> {
  override fun id(): String = "6e5077900acf848bc9dfcf0836590e2d39b6f72343ca19fbd24ca7d6a4c7f698"

  override fun document(): String = QUERY_DOCUMENT

  /**
   * The name matches the operation name in QUERY_DOCUMENT rather than the class name.
   */
  override fun name(): String = "LivenessAvailability"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<LivenessAvailabilityQuery.Data> =
    LivenessAvailabilityQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is typed as the schema's Query type and uses
   * LivenessAvailabilityQuerySelections.mySelections as its selection set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    ru.lorrevio.client.api.ql.type.Query.type
  ).selections(LivenessAvailabilityQuerySelections.mySelections).build()

  override fun equals(other: Any?): Boolean = other!=null && other::class == this::class

  override fun hashCode(): Int = LivenessAvailabilityQuery::class.hashCode()

  data class Data(
    val my: My
  ) : Query.Data

  data class My(
    val verification: Verification
  )

  data class Verification(
    val liveness: Liveness
  )

  /**
   * This is the single flag callers read, via data.my.verification.liveness.allowed.
   */
  data class Liveness(
    val allowed: Boolean
  )

  companion object {
    val QUERY_DOCUMENT: String
      get() = "query LivenessAvailability { my { verification { liveness { allowed } } } }"
  }
}
