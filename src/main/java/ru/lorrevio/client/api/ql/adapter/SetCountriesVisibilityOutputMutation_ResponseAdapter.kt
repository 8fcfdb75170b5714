/*
 * Reads and writes the JSON result of SetCountriesVisibilityOutputMutation. Data expects one
 * required field and passes its object to VisitedCountriesSetCountriesVisibility, which in turn
 * requires a string mutationId. Writing walks the same two levels. Neither level is wrapped in
 * nullable(), and an absent field at either level leads to missingField.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.SetCountriesVisibilityOutputMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetCountriesVisibilityOutputMutation_ResponseAdapter {
  public object Data : Adapter<SetCountriesVisibilityOutputMutation.Data> {
    public val RESPONSE_FIELDS: List<String> = listOf("visitedCountriesSetCountriesVisibility")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCountriesVisibilityOutputMutation.Data {
      var _visitedCountriesSetCountriesVisibility:
          SetCountriesVisibilityOutputMutation.VisitedCountriesSetCountriesVisibility? = null
      while (true) {
        // Index 0 is the only listed name, and any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _visitedCountriesSetCountriesVisibility =
              VisitedCountriesSetCountriesVisibility.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The field is not optional in Data, so if the object ends without it, missingField is
      // called with the field name instead of returning a Data with nothing in it.
      return SetCountriesVisibilityOutputMutation.Data(
        visitedCountriesSetCountriesVisibility = _visitedCountriesSetCountriesVisibility
            ?: missingField(reader, "visitedCountriesSetCountriesVisibility")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCountriesVisibilityOutputMutation.Data,
    ) {
      writer.name("visitedCountriesSetCountriesVisibility")
      VisitedCountriesSetCountriesVisibility.obj(false).toJson(writer, customScalarAdapters,
          value.visitedCountriesSetCountriesVisibility)
    }
  }

  public object VisitedCountriesSetCountriesVisibility :
      Adapter<SetCountriesVisibilityOutputMutation.VisitedCountriesSetCountriesVisibility> {
    public val RESPONSE_FIELDS: List<String> = listOf("mutationId")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetCountriesVisibilityOutputMutation.VisitedCountriesSetCountriesVisibility {
      var _mutationId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _mutationId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // mutationId is required: a payload like {} reaches this line with _mutationId still null
      // and goes to missingField.
      return SetCountriesVisibilityOutputMutation.VisitedCountriesSetCountriesVisibility(mutationId =
          _mutationId ?: missingField(reader, "mutationId"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetCountriesVisibilityOutputMutation.VisitedCountriesSetCountriesVisibility,
    ) {
      // This writes the same single key that fromJson reads, so the output of toJson parses back
      // through this adapter.
      writer.name("mutationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mutationId)
    }
  }
}
