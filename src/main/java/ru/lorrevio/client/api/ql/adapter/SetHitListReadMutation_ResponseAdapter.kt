/*
 * Maps the JSON result of SetHitListReadMutation to Data and back. Data reads one required object,
 * hitlistAckNewHits, by handing it to the HitlistAckNewHits adapter, whose only field is a
 * required mutationId string. toJson writes the same keys with the same nesting.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.SetHitListReadMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetHitListReadMutation_ResponseAdapter {
  public object Data : Adapter<SetHitListReadMutation.Data> {
    public val RESPONSE_FIELDS: List<String> = listOf("hitlistAckNewHits")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetHitListReadMutation.Data {
      var _hitlistAckNewHits: SetHitListReadMutation.HitlistAckNewHits? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _hitlistAckNewHits = HitlistAckNewHits.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Reaching this line with _hitlistAckNewHits still unset means the key was absent, so
      // missingField is called instead of building a Data.
      return SetHitListReadMutation.Data(
        hitlistAckNewHits = _hitlistAckNewHits ?: missingField(reader, "hitlistAckNewHits")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetHitListReadMutation.Data,
    ) {
      writer.name("hitlistAckNewHits")
      // obj(false) writes the braces of the nested object around HitlistAckNewHits.toJson, which
      // matches what fromJson expects to read.
      HitlistAckNewHits.obj(false).toJson(writer, customScalarAdapters,
          value.hitlistAckNewHits)
    }
  }

  public object HitlistAckNewHits : Adapter<SetHitListReadMutation.HitlistAckNewHits> {
    public val RESPONSE_FIELDS: List<String> = listOf("mutationId")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetHitListReadMutation.HitlistAckNewHits {
      var _mutationId: String? = null
      while (true) {
        // Only index 0 is handled here, and any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response such as {"mutationId":"abc"} yields mutationId "abc"; without that key,
      // missingField is called.
      return SetHitListReadMutation.HitlistAckNewHits(mutationId = _mutationId
          ?: missingField(reader, "mutationId"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetHitListReadMutation.HitlistAckNewHits,
    ) {
      writer.name("mutationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
    }
  }
}
