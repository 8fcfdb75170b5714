/*
 * Converts the JSON response of AccountTeamoScoresQuery into its data classes and back, using one
 * adapter per level. The chain runs from a required "my", to an optional "teamo", to an optional
 * list of survey results, where each result has four required fields. fromJson matches one
 * object's keys by their index in RESPONSE_NAMES and assembles the result after the object ends.
 * toJson writes the same keys in a fixed order and leaves the enclosing braces to the obj()
 * wrapper.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.AccountTeamoScoresQuery

object AccountTeamoScoresQuery_ResponseAdapter {

  object Data : Adapter<AccountTeamoScoresQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTeamoScoresQuery.Data {
      var _my: AccountTeamoScoresQuery.My? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null returned here cannot reach the result, because the required check below rejects
          // it.
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountTeamoScoresQuery.Data(
        my = _my ?: missingField(reader, "my")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountTeamoScoresQuery.Data) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }

    val RESPONSE_NAMES: List<String> = listOf("my")
  }

  object My : Adapter<AccountTeamoScoresQuery.My> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTeamoScoresQuery.My {
      var _teamo: AccountTeamoScoresQuery.Teamo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key and a JSON null both yield My(teamo = null), so the two cases are
          // indistinguishable after parsing.
          0 -> _teamo = Teamo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountTeamoScoresQuery.My(
        teamo = _teamo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountTeamoScoresQuery.My) {
      writer.name("teamo")
      Teamo.obj().nullable().toJson(writer, customScalarAdapters, value.teamo)
    }

    val RESPONSE_NAMES: List<String> = listOf("teamo")
  }

  object Teamo : Adapter<AccountTeamoScoresQuery.Teamo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTeamoScoresQuery.Teamo {
      var _surveyResults: List<AccountTeamoScoresQuery.SurveyResult>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The whole list may be null or absent, but the elements are read without a nullable
          // wrapper and are typed as non-null.
          0 -> _surveyResults = SurveyResult.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountTeamoScoresQuery.Teamo(
        surveyResults = _surveyResults
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountTeamoScoresQuery.Teamo) {
      writer.name("surveyResults")
      SurveyResult.obj().list().nullable().toJson(writer, customScalarAdapters, value.surveyResults)
    }

    val RESPONSE_NAMES: List<String> = listOf("surveyResults")
  }

  object SurveyResult : Adapter<AccountTeamoScoresQuery.SurveyResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTeamoScoresQuery.SurveyResult {
      var _id: Int? = null
      var _description: String? = null
      var _points: Int? = null
      var _title: String? = null
      // Example: {"title":"t","points":5,"id":1,"description":"d"} yields indexes 3, 2, 0 and 1 in
      // that order, then the loop ends. Each value lands in its own variable whatever the key
      // order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. If the example above lacked "title", _title would stay null and
      // missingField would throw for "title" after the whole object had been read.
      return AccountTeamoScoresQuery.SurveyResult(
        id = _id ?: missingField(reader, "id"),
        description = _description ?: missingField(reader, "description"),
        points = _points ?: missingField(reader, "points"),
        title = _title ?: missingField(reader, "title")
      )
    }

    /**
     * The output order is always id, description, points, title, regardless of the order in which
     * the keys were read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountTeamoScoresQuery.SurveyResult) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    /**
     * The when branches in fromJson depend on these positions: 0 for id, 1 for description, 2 for
     * points and 3 for title. Keep the two in step when editing.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "description", "points", "title")
  }
}
