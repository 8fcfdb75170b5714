/*
 * Reads and writes the JSON reply of the account cascade query, one adapter object per response
 * class. Data wraps My, and My wraps Dating. Each fromJson matches field names by index in its
 * RESPONSE_NAMES list, so the order of that list must stay in step with the when branches. Keys
 * can come in any order, and a repeated key keeps its last value. My and Data enforce their
 * required fields through missingField, while every field of Dating may be null. Each toJson
 * writes the same names in list order, with obj() wrapping nested objects.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import ru.lorrevio.client.api.ql.AccountCascadeQuery
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.Appearance
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.Constitution
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.Education
import ru.lorrevio.client.api.ql.type.HomeStatus
import ru.lorrevio.client.api.ql.type.MaterialStatus
import ru.lorrevio.client.api.ql.type.Orientation
import ru.lorrevio.client.api.ql.type.SmokingAttitude
import ru.lorrevio.client.api.ql.type.adapter.AlcoholAttitude_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Appearance_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Children_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Constitution_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.DatingGoals_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Education_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.HomeStatus_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.MaterialStatus_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Orientation_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.SmokingAttitude_ResponseAdapter

object AccountCascadeQuery_ResponseAdapter {
  /**
   * Reads the root object, whose only field, my, is required.
   */
  object Data : Adapter<AccountCascadeQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCascadeQuery.Data {
      var _my: AccountCascadeQuery.My? = null
      while(true) {
        // The branch index is a position in RESPONSE_NAMES, and any other result ends the loop,
        // which ends reading this object's fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _my = AccountCascadeQuery_ResponseAdapter.My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a reply without my fails here, and _my is smart-cast to
      // non-null in the constructor call below.
      if(_my == null) {
        missingField(reader, "my")
      }
      return AccountCascadeQuery.Data(my = _my)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountCascadeQuery.Data,
    ) {
      // Only the field name and value are written here; the obj() wrapper used by callers opens
      // and closes the enclosing object.
      writer.name("my")
      AccountCascadeQuery_ResponseAdapter.My.obj().toJson(writer,
          customScalarAdapters, value.my)
    }

    /**
     * Position 0 must match the 0 branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("my")
  }

  /**
   * Nothing here is required: a missing key leaves its variable null, and Dating is built without
   * any missingField check.
   */
  object Dating : Adapter<AccountCascadeQuery.Dating> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCascadeQuery.Dating {
      var _orientation: Orientation? = null
      var _children: Children? = null
      var _education: Education? = null
      var _appearance: Appearance? = null
      var _constitution: Constitution? = null
      var _alcohol: AlcoholAttitude? = null
      var _smoking: SmokingAttitude? = null
      var _homeStatus: HomeStatus? = null
      var _materialStatus: MaterialStatus? = null
      var _datingGoals: List<DatingGoals>? = null
      var _knownLanguages: List<Any?>? = null
      var _height: Int? = null
      var _weight: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _orientation = Orientation_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _children = Children_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _education = Education_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _appearance = Appearance_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _constitution = Constitution_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _alcohol = AlcoholAttitude_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _smoking = SmokingAttitude_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> _homeStatus = HomeStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> _materialStatus = MaterialStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The list itself may be null, but its DatingGoals elements are read with a non-null
          // adapter.
          9 -> _datingGoals = DatingGoals_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Elements are untyped values read by NullableAnyAdapter, so individual entries may be
          // null.
          10 -> _knownLanguages = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Height and weight use NullableIntAdapter, so a JSON null gives a null Int rather than
          // an error.
          11 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> _weight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountCascadeQuery.Dating(orientation = _orientation, children = _children,
          education = _education, appearance = _appearance, constitution = _constitution, alcohol =
          _alcohol, smoking = _smoking, homeStatus = _homeStatus, materialStatus = _materialStatus,
          datingGoals = _datingGoals, knownLanguages = _knownLanguages, height = _height, weight =
          _weight)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountCascadeQuery.Dating,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES. A null value is written as a JSON
      // null, not skipped.
      writer.name("orientation")
      Orientation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.orientation)
      writer.name("children")
      Children_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.children)
      writer.name("education")
      Education_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.education)
      writer.name("appearance")
      Appearance_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.appearance)
      writer.name("constitution")
      Constitution_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.constitution)
      writer.name("alcohol")
      AlcoholAttitude_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.alcohol)
      writer.name("smoking")
      SmokingAttitude_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.smoking)
      writer.name("homeStatus")
      HomeStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.homeStatus)
      writer.name("materialStatus")
      MaterialStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.materialStatus)
      writer.name("datingGoals")
      DatingGoals_ResponseAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.datingGoals)
      writer.name("knownLanguages")
      NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.knownLanguages)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("weight")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.weight)
    }

    /**
     * The index of each name is the branch number in fromJson. For example, "datingGoals" at
     * position 9 is read by branch 9, so inserting a name shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("orientation", "children", "education",
        "appearance", "constitution", "alcohol", "smoking", "homeStatus", "materialStatus",
        "datingGoals", "knownLanguages", "height", "weight")
  }

  /**
   * id and dating are required, while completenessPercentage may be absent or null.
   */
  object My : Adapter<AccountCascadeQuery.My> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCascadeQuery.My {
      var _id: String? = null
      var _completenessPercentage: Int? = null
      var _dating: AccountCascadeQuery.Dating? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so a null id in the JSON is handled by that adapter,
          // not by the missingField check below.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _completenessPercentage = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          // Nested object: obj() handles the braces around Dating's fields.
          2 -> _dating = AccountCascadeQuery_ResponseAdapter.Dating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checks run only after the loop, so the order of keys in the reply does not matter. An
      // absent id or dating fails through missingField.
      if(_id == null) {
        missingField(reader, "id")
      }
      if(_dating == null) {
        missingField(reader, "dating")
      }
      return AccountCascadeQuery.My(id = _id, completenessPercentage = _completenessPercentage,
          dating = _dating)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountCascadeQuery.My,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("completenessPercentage")
      // A null percentage is written as a JSON null.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.completenessPercentage)
      writer.name("dating")
      AccountCascadeQuery_ResponseAdapter.Dating.obj().toJson(writer,
          customScalarAdapters, value.dating)
    }

    /**
     * Positions 0, 1 and 2 correspond to the id, completenessPercentage and dating branches in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "completenessPercentage", "dating")
  }
}
