/*
 * Converts the liveness-availability response into nested model objects and back, following the
 * single path my, verification, liveness, allowed. Each level's adapter reads one key, hands the
 * nested object to the next adapter wrapped with obj(), and requires that key before constructing
 * its model. Writing mirrors reading: each toJson emits its one key and passes the value down to
 * the next adapter.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.LivenessAvailabilityQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "MemberVisibilityCanBePrivate", "UNUSED_PARAMETER")
object LivenessAvailabilityQuery_ResponseAdapter {
  object Data : Adapter<LivenessAvailabilityQuery.Data> {
    /**
     * selectName returns the position in this list, so index 0 in the when below means "my".
     */
    val RESPONSE_NAMES: List<String> = listOf("my")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LivenessAvailabilityQuery.Data {
      var _my: LivenessAvailabilityQuery.My? = null
      // Reading stops once selectName returns anything other than 0; a repeated "my" key replaces
      // the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField aborts with an error naming the field, so Data is only built once "my" has
      // been read.
      if (_my == null) missingField(reader, "my")
      return LivenessAvailabilityQuery.Data(
        my = _my
      )
    }

    /**
     * Writes only the key and the nested value; the enclosing braces come from whoever calls this
     * adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LivenessAvailabilityQuery.Data
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  object My : Adapter<LivenessAvailabilityQuery.My> {
    val RESPONSE_NAMES: List<String> = listOf("verification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LivenessAvailabilityQuery.My {
      var _verification: LivenessAvailabilityQuery.Verification? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _verification = Verification.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every level here is required, so a response such as {"my":{}} fails at verification rather
      // than producing a partial model.
      if (_verification == null) missingField(reader, "verification")
      return LivenessAvailabilityQuery.My(
        verification = _verification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LivenessAvailabilityQuery.My
    ) {
      writer.name("verification")
      Verification.obj().toJson(writer, customScalarAdapters, value.verification)
    }
  }

  object Verification : Adapter<LivenessAvailabilityQuery.Verification> {
    val RESPONSE_NAMES: List<String> = listOf("liveness")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LivenessAvailabilityQuery.Verification {
      var _liveness: LivenessAvailabilityQuery.Liveness? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the liveness object, so Liveness only sees its inner
          // keys.
          0 -> _liveness = Liveness.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_liveness == null) missingField(reader, "liveness")
      return LivenessAvailabilityQuery.Verification(
        liveness = _liveness
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LivenessAvailabilityQuery.Verification
    ) {
      writer.name("liveness")
      Liveness.obj().toJson(writer, customScalarAdapters, value.liveness)
    }
  }

  object Liveness : Adapter<LivenessAvailabilityQuery.Liveness> {
    val RESPONSE_NAMES: List<String> = listOf("allowed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LivenessAvailabilityQuery.Liveness {
      var _allowed: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // allowed is read as a JSON boolean, and the check below fails the whole response if the
          // key is missing instead of defaulting to false.
          0 -> _allowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_allowed == null) missingField(reader, "allowed")
      return LivenessAvailabilityQuery.Liveness(
        allowed = _allowed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LivenessAvailabilityQuery.Liveness
    ) {
      // The flag is written under the same key it was read from, so writing and then reading a
      // Liveness gives back the same value.
      writer.name("allowed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowed)
    }
  }
}
