/*
 * Converts the JSON response of AccountPromosQuery into its nested Kotlin data classes and back,
 * using one adapter object per level of the response. The root reads "my" and "systemSettings". My
 * holds an optional "teamo" with an optional list of survey scores, plus a required "profile" with
 * a gender. SystemSettings leads to a required list of available promo services. Each fromJson
 * walks the keys of one JSON object by their index in RESPONSE_NAMES and builds its result only
 * after the object ends, so keys may arrive in any order. Each toJson writes the same keys in a
 * fixed order.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.AccountPromosQuery
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.adapter.AvailablePromoServices_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Gender_ResponseAdapter

object AccountPromosQuery_ResponseAdapter {

  object Data : Adapter<AccountPromosQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPromosQuery.Data {
      var _my: AccountPromosQuery.My? = null
      var _systemSettings: AccountPromosQuery.SystemSettings? = null
      // selectName gives the position of the next key in RESPONSE_NAMES. Any result other than 0
      // or 1 ends the loop, which happens once the object has no more keys. If a key appears
      // twice, its later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the child adapter so that the braces of the nested object are consumed
          // around it; the child adapter itself only reads name/value pairs.
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          1 -> _systemSettings = SystemSettings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked only after the whole object has been read. If "my" never
      // appeared, _my is still null and missingField throws with that field name.
      return AccountPromosQuery.Data(
        my = _my ?: missingField(reader, "my"),
        systemSettings = _systemSettings ?: missingField(reader, "systemSettings")
      )
    }

    /**
     * Writes only name/value pairs. The enclosing beginObject/endObject come from the obj()
     * wrapper or from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPromosQuery.Data) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
      writer.name("systemSettings")
      SystemSettings.obj().toJson(writer, customScalarAdapters, value.systemSettings)
    }

    /**
     * A name's index in this list is the number matched by the when branches in fromJson.
     * Reordering or inserting a name without updating those branches would send values to the
     * wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("my", "systemSettings")
  }

  object My : Adapter<AccountPromosQuery.My> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPromosQuery.My {
      var _teamo: AccountPromosQuery.Teamo? = null
      var _profile: AccountPromosQuery.Profile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // teamo may be JSON null, which nullable() turns into null instead of failing. An absent
          // key also leaves _teamo null, so neither case throws, unlike profile below.
          0 -> _teamo = Teamo.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _profile = Profile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountPromosQuery.My(
        teamo = _teamo,
        profile = _profile ?: missingField(reader, "profile")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPromosQuery.My) {
      writer.name("teamo")
      Teamo.obj().nullable().toJson(writer, customScalarAdapters, value.teamo)
      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
    }

    val RESPONSE_NAMES: List<String> = listOf("teamo", "profile")
  }

  object Teamo : Adapter<AccountPromosQuery.Teamo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPromosQuery.Teamo {
      var _surveyResults: List<AccountPromosQuery.SurveyResult>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps the list as a whole, while each element goes straight to
          // SurveyResult.obj(). So the list may be null, but its entries are typed as non-null
          // objects.
          0 -> _surveyResults = SurveyResult.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountPromosQuery.Teamo(
        surveyResults = _surveyResults
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPromosQuery.Teamo) {
      writer.name("surveyResults")
      SurveyResult.obj().list().nullable().toJson(writer, customScalarAdapters, value.surveyResults)
    }

    val RESPONSE_NAMES: List<String> = listOf("surveyResults")
  }

  /**
   * This query selects only points, so each result carries one required Int. For example,
   * {"points": 7} yields SurveyResult(points = 7).
   */
  object SurveyResult : Adapter<AccountPromosQuery.SurveyResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPromosQuery.SurveyResult {
      var _points: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountPromosQuery.SurveyResult(
        points = _points ?: missingField(reader, "points")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPromosQuery.SurveyResult) {
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
    }

    val RESPONSE_NAMES: List<String> = listOf("points")
  }

  object Profile : Adapter<AccountPromosQuery.Profile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPromosQuery.Profile {
      var _gender: Gender? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Turning the JSON value into a Gender is left to Gender_ResponseAdapter; this adapter
          // only requires that the key be present.
          0 -> _gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountPromosQuery.Profile(
        gender = _gender ?: missingField(reader, "gender")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPromosQuery.Profile) {
      writer.name("gender")
      Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
    }

    val RESPONSE_NAMES: List<String> = listOf("gender")
  }

  object SystemSettings : Adapter<AccountPromosQuery.SystemSettings> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPromosQuery.SystemSettings {
      var _promoServices: AccountPromosQuery.PromoServices? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _promoServices = PromoServices.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountPromosQuery.SystemSettings(
        promoServices = _promoServices ?: missingField(reader, "promoServices")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPromosQuery.SystemSettings) {
      writer.name("promoServices")
      PromoServices.obj().toJson(writer, customScalarAdapters, value.promoServices)
    }

    val RESPONSE_NAMES: List<String> = listOf("promoServices")
  }

  object PromoServices : Adapter<AccountPromosQuery.PromoServices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountPromosQuery.PromoServices {
      var _available: List<AvailablePromoServices>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and converts each entry with
          // AvailablePromoServices_ResponseAdapter. An empty array gives an empty list, while a
          // missing key throws below.
          0 -> _available = AvailablePromoServices_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountPromosQuery.PromoServices(
        available = _available ?: missingField(reader, "available")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountPromosQuery.PromoServices) {
      writer.name("available")
      AvailablePromoServices_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.available)
    }

    val RESPONSE_NAMES: List<String> = listOf("available")
  }
}
