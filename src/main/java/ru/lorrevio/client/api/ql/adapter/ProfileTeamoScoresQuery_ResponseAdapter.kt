/*
 * Converts the JSON response of ProfileTeamoScoresQuery to and from its Kotlin classes, with one
 * adapter object per nested type. Reading starts at Data. Data passes the "user" object to User,
 * User passes "teamo" to Teamo, and Teamo reads "surveyResult" as a list through SurveyResult.
 * Writing follows the same path down. Each fromJson gathers fields into local nullable variables
 * in whatever order the JSON gives them, and builds the result only after the loop, so required
 * fields are checked once at the end.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ProfileTeamoScoresQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object ProfileTeamoScoresQuery_ResponseAdapter {
  public object Data : Adapter<ProfileTeamoScoresQuery.Data> {
    /**
     * Positions in this list are the indices matched in the when branches of fromJson, so a
     * reorder or a new name here must be mirrored there.
     */
    public val RESPONSE_FIELDS: List<String> = listOf("user")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileTeamoScoresQuery.Data {
      var _user: ProfileTeamoScoresQuery.User? = null
      // Each pass reads one field chosen by its position in RESPONSE_FIELDS, and any other result
      // from selectName ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // nullable() lets a JSON null through as Kotlin null, and obj(false) handles the braces
          // of the nested object around User.fromJson.
          0 -> _user = User.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProfileTeamoScoresQuery.Data(
        user = _user
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileTeamoScoresQuery.Data,
    ) {
      writer.name("user")
      User.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object SurveyResult : Adapter<ProfileTeamoScoresQuery.SurveyResult> {
    public val RESPONSE_FIELDS: List<String> = listOf("id", "description", "points", "title")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileTeamoScoresQuery.SurveyResult {
      var _id: Int? = null
      var _description: String? = null
      var _points: Int? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run after the loop, so the order of fields in the JSON does not matter. If, for
      // example, "points" never arrived, missingField is called for it instead of building a
      // SurveyResult with a gap.
      return ProfileTeamoScoresQuery.SurveyResult(
        id = _id ?: missingField(reader, "id"),
        description = _description ?: missingField(reader, "description"),
        points = _points ?: missingField(reader, "points"),
        title = _title ?: missingField(reader, "title")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileTeamoScoresQuery.SurveyResult,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  public object Teamo : Adapter<ProfileTeamoScoresQuery.Teamo> {
    public val RESPONSE_FIELDS: List<String> = listOf("compatibility", "surveyResult")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileTeamoScoresQuery.Teamo {
      var _compatibility: Int? = null
      var _surveyResult: List<ProfileTeamoScoresQuery.SurveyResult>? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // compatibility is optional here: NullableIntAdapter maps a JSON null to null, unlike
          // the IntAdapter used for the required ints in SurveyResult.
          0 -> _compatibility = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // This reads an optional list of required objects: "surveyResult": null gives null,
          // while [{...},{...}] gives two SurveyResult values, each of which must carry all four
          // fields.
          1 -> _surveyResult =
              SurveyResult.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both fields may stay null, so no missingField check is needed at this level.
      return ProfileTeamoScoresQuery.Teamo(
        compatibility = _compatibility,
        surveyResult = _surveyResult
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileTeamoScoresQuery.Teamo,
    ) {
      // Writing uses the same adapter chain as reading, so the output has the shape that fromJson
      // expects.
      writer.name("compatibility")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.compatibility)
      writer.name("surveyResult")
      SurveyResult.obj(false).list().nullable().toJson(writer,
          customScalarAdapters, value.surveyResult)
    }
  }

  public object User : Adapter<ProfileTeamoScoresQuery.User> {
    public val RESPONSE_FIELDS: List<String> = listOf("teamo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileTeamoScoresQuery.User {
      var _teamo: ProfileTeamoScoresQuery.Teamo? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _teamo = Teamo.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProfileTeamoScoresQuery.User(
        teamo = _teamo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileTeamoScoresQuery.User,
    ) {
      writer.name("teamo")
      Teamo.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.teamo)
    }
  }
}
