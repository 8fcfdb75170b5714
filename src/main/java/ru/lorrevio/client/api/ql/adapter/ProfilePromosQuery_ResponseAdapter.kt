/*
 * Converts the JSON response of ProfilePromosQuery to and from its Kotlin model, with one adapter
 * object per nested JSON object. Data splits into three branches: my.teamo.surveyResults, user
 * with teamo.compatibility and gender, and systemSettings.promoServices.available. Each fromJson
 * loops on selectName and stores each recognised field in a local variable. After the loop it
 * builds the model, calling missingField for required fields and keeping null for nullable ones.
 * Each toJson writes every field in RESPONSE_NAMES order, including nulls.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ProfilePromosQuery
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.adapter.AvailablePromoServices_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Gender_ResponseAdapter

object ProfilePromosQuery_ResponseAdapter {
  object Data : Adapter<ProfilePromosQuery.Data> {
    /**
     * Index positions here must match the branches in fromJson: 0 is "my", 1 is "user" and 2 is
     * "systemSettings".
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "my",
      "user",
      "systemSettings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilePromosQuery.Data {
      var _my: ProfilePromosQuery.My? = null
      var _user: ProfilePromosQuery.User? = null
      var _systemSettings: ProfilePromosQuery.SystemSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          // Only user goes through nullable(), so {"user": null} yields user = null. A missing
          // "my" or "systemSettings" raises an error.
          1 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _systemSettings = SystemSettings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // user is passed through as-is, so an absent "user" key and an explicit null both give null.
      // The other two fields must be present.
      return ProfilePromosQuery.Data(
        my = _my ?: missingField(reader, "my"),
        user = _user,
        systemSettings = _systemSettings ?: missingField(reader, "systemSettings")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfilePromosQuery.Data,
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
      writer.name("user")
      // A null user is written as a JSON null under "user" rather than being left out.
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("systemSettings")
      SystemSettings.obj().toJson(writer, customScalarAdapters, value.systemSettings)
    }
  }

  object My : Adapter<ProfilePromosQuery.My> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "teamo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilePromosQuery.My {
      var _teamo: ProfilePromosQuery.Teamo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a JSON null and an absent "teamo" key leave teamo null, since no missingField
          // check follows.
          0 -> _teamo = Teamo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfilePromosQuery.My(
        teamo = _teamo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfilePromosQuery.My,
    ) {
      writer.name("teamo")
      Teamo.obj().nullable().toJson(writer, customScalarAdapters, value.teamo)
    }
  }

  object PromoServices : Adapter<ProfilePromosQuery.PromoServices> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "available"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilePromosQuery.PromoServices {
      var _available: List<AvailablePromoServices>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element goes through the enum adapter. The list itself is not nullable, so
          // {"available": null} fails instead of giving null.
          0 -> _available =
              AvailablePromoServices_ResponseAdapter.list()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfilePromosQuery.PromoServices(
        available = _available ?: missingField(reader, "available")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfilePromosQuery.PromoServices,
    ) {
      writer.name("available")
      AvailablePromoServices_ResponseAdapter.list()
          .toJson(writer, customScalarAdapters, value.available)
    }
  }

  object SurveyResult : Adapter<ProfilePromosQuery.SurveyResult> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "points"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilePromosQuery.SurveyResult {
      var _points: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter does not accept null. For example, {"points": 5} gives SurveyResult(points
          // = 5), while {} reaches missingField.
          0 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfilePromosQuery.SurveyResult(
        points = _points ?: missingField(reader, "points")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfilePromosQuery.SurveyResult,
    ) {
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
    }
  }

  object SystemSettings : Adapter<ProfilePromosQuery.SystemSettings> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "promoServices"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilePromosQuery.SystemSettings {
      var _promoServices: ProfilePromosQuery.PromoServices? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _promoServices = PromoServices.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfilePromosQuery.SystemSettings(
        promoServices = _promoServices ?: missingField(reader, "promoServices")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfilePromosQuery.SystemSettings,
    ) {
      writer.name("promoServices")
      PromoServices.obj().toJson(writer, customScalarAdapters, value.promoServices)
    }
  }

  /**
   * Read from my.teamo. Teamo1 handles the teamo under user, which selects a different subfield.
   */
  object Teamo : Adapter<ProfilePromosQuery.Teamo> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "surveyResults"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilePromosQuery.Teamo {
      var _surveyResults: List<ProfilePromosQuery.SurveyResult>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters are applied outermost last: nullable() lets the whole list be null,
          // list() reads the array, and obj() reads each element as a SurveyResult object.
          0 -> _surveyResults = SurveyResult.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfilePromosQuery.Teamo(
        surveyResults = _surveyResults
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfilePromosQuery.Teamo,
    ) {
      writer.name("surveyResults")
      SurveyResult.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.surveyResults)
    }
  }

  /**
   * Read from user.teamo. It holds only compatibility and is separate from Teamo, which holds
   * surveyResults.
   */
  object Teamo1 : Adapter<ProfilePromosQuery.Teamo1> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "compatibility"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilePromosQuery.Teamo1 {
      var _compatibility: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // {"compatibility": null} and an absent key both give compatibility = null.
          0 -> _compatibility = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfilePromosQuery.Teamo1(
        compatibility = _compatibility
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfilePromosQuery.Teamo1,
    ) {
      writer.name("compatibility")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.compatibility)
    }
  }

  object User : Adapter<ProfilePromosQuery.User> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "teamo",
      "gender"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilePromosQuery.User {
      var _teamo: ProfilePromosQuery.Teamo1? = null
      var _gender: Gender? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamo = Teamo1.obj().nullable().fromJson(reader, customScalarAdapters)
          // gender is read without nullable(), so it must be present and non-null, and an absent
          // key reaches missingField.
          1 -> _gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfilePromosQuery.User(
        teamo = _teamo,
        gender = _gender ?: missingField(reader, "gender")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfilePromosQuery.User,
    ) {
      writer.name("teamo")
      // The "teamo" key is always written, with a JSON null when value.teamo is null.
      Teamo1.obj().nullable().toJson(writer, customScalarAdapters, value.teamo)
      writer.name("gender")
      Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
    }
  }
}
