/*
 * Turns the JSON reply of ProfileQuery into ProfileQuery's nested data classes and writes them
 * back out, with one adapter object per selection shape. Data is the entry point: it reads the
 * four root keys and hands each nested object to the adapter of matching shape, which does the
 * same for its own children down to scalar and enum adapters. Every nested object in this file is
 * reached through obj(), plus nullable() or list() where null or arrays are allowed. Numbered
 * names such as Photos1 and Photos2 are separate shapes for same-named selections at different
 * paths.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.SmokingAttitude
import ru.lorrevio.client.api.ql.type.ZodiacSign
import ru.lorrevio.client.api.ql.type.adapter.AlcoholAttitude_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Appearance_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.AvailablePromoServices_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Children_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Constitution_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.DatingGoals_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Education_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Gender_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.HomeStatus_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.LookFor_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.MaterialStatus_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Orientation_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.SmokingAttitude_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.ZodiacSign_ResponseAdapter

/**
 * Reads and writes the JSON response of ProfileQuery, one object per selection set, nested in the
 * shape of the response. A required field that is absent or null fails through missingField.
 */
object ProfileQuery_ResponseAdapter {
  /**
   * Root adapter of the reply. It maps the four top-level keys to the nested adapters of this file
   * and builds ProfileQuery.Data from their results.
   */
  object Data : Adapter<ProfileQuery.Data> {
    /**
     * A name's position is the branch chosen in fromJson: for "ui", selectName returns 2 and the
     * third arm runs. Keep this list and the arms in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("my", "user", "ui", "systemSettings")

    /**
     * Keys can arrive in any order, since each is matched to its index rather than expected at a
     * fixed place. A key that never arrives leaves its local null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Data {
      var _my: ProfileQuery.My? = null
      var _user: ProfileQuery.User? = null
      var _ui: ProfileQuery.Ui? = null
      var _systemSettings: ProfileQuery.SystemSettings? = null
      // Ends on any result outside 0..3. A key that repeats overwrites its local with the later
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          // user is the one optional root value. nullable() turns a JSON null into a null local
          // without calling User.fromJson.
          1 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _ui = Ui.obj().fromJson(reader, customScalarAdapters)
          3 -> _systemSettings = SystemSettings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"my":{…},"user":null,"ui":{…},"systemSettings":{…}} builds Data with user =
      // null. A body without "ui" never sets _ui, and missingField throws for "ui". Because
      // missingField returns Nothing, the elvis branch can only throw.
      return ProfileQuery.Data(
        my = _my ?: missingField(reader, "my"),
        user = _user,
        ui = _ui ?: missingField(reader, "ui"),
        systemSettings = _systemSettings ?: missingField(reader, "systemSettings"),
      )
    }

    /**
     * Writes all four keys in list order, including "user" when it is null, because the nullable
     * wrapper writes a JSON null instead of omitting the key. The braces around the body come from
     * whatever obj() wraps this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Data) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("ui")
      Ui.obj().toJson(writer, customScalarAdapters, value.ui)
      writer.name("systemSettings")
      SystemSettings.obj().toJson(writer, customScalarAdapters, value.systemSettings)
    }
  }

  /**
   * Account-level data reduced to one optional teamo object.
   */
  object My : Adapter<ProfileQuery.My> {
    val RESPONSE_NAMES: List<String> = listOf("teamo")

    /**
     * With teamo optional, an empty object {} parses to My(teamo = null) without any missingField
     * call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.My {
      var _teamo: ProfileQuery.Teamo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Teamo is the survey shape under my. It is a different type from Teamo1 under user,
          // which carries compatibility instead.
          0 -> _teamo = Teamo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.My(
        teamo = _teamo,
      )
    }

    /**
     * The null case writes "teamo": null and skips Teamo.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.My) {
      writer.name("teamo")
      Teamo.obj().nullable().toJson(writer, customScalarAdapters, value.teamo)
    }
  }

  /**
   * Survey results of the account: a single optional list.
   */
  object Teamo : Adapter<ProfileQuery.Teamo> {
    val RESPONSE_NAMES: List<String> = listOf("surveyResults")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Teamo {
      var _surveyResults: List<ProfileQuery.SurveyResult>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() is outermost, so the list itself may be null, but each element goes
          // straight to SurveyResult.obj() with no null check of its own. A null value gives null,
          // [] gives an empty list, and [{"points":5}] gives one SurveyResult with points 5.
          0 -> _surveyResults = SurveyResult.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Teamo(
        surveyResults = _surveyResults,
      )
    }

    /**
     * The wrappers match fromJson, so a null list is written as JSON null and a non-null list as
     * an array of objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Teamo) {
      writer.name("surveyResults")
      SurveyResult.obj().list().nullable().toJson(writer, customScalarAdapters, value.surveyResults)
    }
  }

  /**
   * One survey result, holding a required Int.
   */
  object SurveyResult : Adapter<ProfileQuery.SurveyResult> {
    val RESPONSE_NAMES: List<String> = listOf("points")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.SurveyResult {
      var _points: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element {} never sets _points, so missingField throws for "points" and the whole list
      // fails with it.
      return ProfileQuery.SurveyResult(
        points = _points ?: missingField(reader, "points"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.SurveyResult) {
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
    }
  }

  /**
   * Largest adapter in the file: 20 fields of the viewed user. Each one is read as a scalar, as an
   * enum through its type adapter, or as a nested object through the adapters further down this
   * file.
   */
  object User : Adapter<ProfileQuery.User> {
    /**
     * Twenty names, indexes 0 to 19. "compatibility" is 17 and "isPossibleIgnore" is 19, matching
     * the arms below one for one.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "gender", "isBirthdayToday", "location", "age", "verification", "dating", "photos", "travelAtlas", "online", "deleted", "vip", "relations", "teamo", "interests", "zodiacSign", "compatibility", "incognito", "isPossibleIgnore")

    /**
     * For the optional fields, a null local may mean either that the key was absent or that it
     * held JSON null; the return below treats both the same. For the required fields, only an
     * absent key leaves the local null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.User {
      var _id: String? = null
      var _name: String? = null
      var _gender: Gender? = null
      var _isBirthdayToday: Boolean? = null
      var _location: ProfileQuery.Location? = null
      var _age: Int? = null
      var _verification: ProfileQuery.Verification? = null
      var _dating: ProfileQuery.Dating? = null
      var _photos: ProfileQuery.Photos? = null
      var _travelAtlas: ProfileQuery.TravelAtlas? = null
      var _online: ProfileQuery.Online? = null
      var _deleted: Boolean? = null
      var _vip: ProfileQuery.Vip? = null
      var _relations: ProfileQuery.Relations? = null
      // Teamo1 is the user-level teamo shape with a nullable compatibility. Apart from the key
      // name it is unrelated to Teamo.
      var _teamo: ProfileQuery.Teamo1? = null
      var _interests: ProfileQuery.Interests? = null
      var _zodiacSign: ZodiacSign? = null
      var _compatibility: Int? = null
      var _incognito: Boolean? = null
      var _isPossibleIgnore: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // gender is required and goes through Gender_ResponseAdapter with no nullable() wrapper,
          // unlike zodiacSign at arm 16.
          2 -> _gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter accepts JSON null, which makes isBirthdayToday and
          // isPossibleIgnore optional. deleted and incognito use plain BooleanAdapter and are
          // required.
          3 -> _isBirthdayToday = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _location = Location.obj().fromJson(reader, customScalarAdapters)
          // age may be null; NullableIntAdapter returns null for a JSON null instead of an Int.
          5 -> _age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _verification = Verification.obj().fromJson(reader, customScalarAdapters)
          7 -> _dating = Dating.obj().fromJson(reader, customScalarAdapters)
          8 -> _photos = Photos.obj().fromJson(reader, customScalarAdapters)
          9 -> _travelAtlas = TravelAtlas.obj().fromJson(reader, customScalarAdapters)
          // online is optional. A null object leaves _online null, and User is still built.
          10 -> _online = Online.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> _deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> _vip = Vip.obj().fromJson(reader, customScalarAdapters)
          13 -> _relations = Relations.obj().fromJson(reader, customScalarAdapters)
          // teamo may be null, and when it is present its compatibility may still be null, so
          // there are two levels of absence.
          14 -> _teamo = Teamo1.obj().nullable().fromJson(reader, customScalarAdapters)
          15 -> _interests = Interests.obj().fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped with nullable(), so a JSON null never reaches
          // ZodiacSign_ResponseAdapter.
          16 -> _zodiacSign = ZodiacSign_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // compatibility here is a required Int, while teamo.compatibility inside Teamo1 is
          // nullable. The two values are read independently.
          17 -> _compatibility = IntAdapter.fromJson(reader, customScalarAdapters)
          18 -> _incognito = BooleanAdapter.fromJson(reader, customScalarAdapters)
          19 -> _isPossibleIgnore = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six values may stay null: isBirthdayToday, age, online, teamo, zodiacSign and
      // isPossibleIgnore. The other fourteen go through missingField. Arguments are evaluated in
      // the order written, so a reply missing both "id" and "name" throws for "id".
      return ProfileQuery.User(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name"),
        gender = _gender ?: missingField(reader, "gender"),
        isBirthdayToday = _isBirthdayToday,
        location = _location ?: missingField(reader, "location"),
        age = _age,
        verification = _verification ?: missingField(reader, "verification"),
        dating = _dating ?: missingField(reader, "dating"),
        photos = _photos ?: missingField(reader, "photos"),
        travelAtlas = _travelAtlas ?: missingField(reader, "travelAtlas"),
        online = _online,
        deleted = _deleted ?: missingField(reader, "deleted"),
        vip = _vip ?: missingField(reader, "vip"),
        relations = _relations ?: missingField(reader, "relations"),
        teamo = _teamo,
        interests = _interests ?: missingField(reader, "interests"),
        zodiacSign = _zodiacSign,
        compatibility = _compatibility ?: missingField(reader, "compatibility"),
        incognito = _incognito ?: missingField(reader, "incognito"),
        isPossibleIgnore = _isPossibleIgnore,
      )
    }

    /**
     * Mirrors fromJson in list order. Optional fields are written as JSON null instead of being
     * left out, so writing a User and reading it back keeps every key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.User) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("gender")
      // Required enum, written without a nullable wrapper, just as it is read.
      Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("isBirthdayToday")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBirthdayToday)
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
      writer.name("age")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("verification")
      Verification.obj().toJson(writer, customScalarAdapters, value.verification)
      writer.name("dating")
      Dating.obj().toJson(writer, customScalarAdapters, value.dating)
      writer.name("photos")
      Photos.obj().toJson(writer, customScalarAdapters, value.photos)
      writer.name("travelAtlas")
      TravelAtlas.obj().toJson(writer, customScalarAdapters, value.travelAtlas)
      writer.name("online")
      // For a null online, the nullable wrapper writes null and does not call Online.toJson.
      Online.obj().nullable().toJson(writer, customScalarAdapters, value.online)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("vip")
      Vip.obj().toJson(writer, customScalarAdapters, value.vip)
      writer.name("relations")
      Relations.obj().toJson(writer, customScalarAdapters, value.relations)
      writer.name("teamo")
      Teamo1.obj().nullable().toJson(writer, customScalarAdapters, value.teamo)
      writer.name("interests")
      Interests.obj().toJson(writer, customScalarAdapters, value.interests)
      writer.name("zodiacSign")
      // Mirrors arm 16: nullable() around the enum adapter, so a null zodiacSign is written as
      // JSON null.
      ZodiacSign_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.zodiacSign)
      writer.name("compatibility")
      IntAdapter.toJson(writer, customScalarAdapters, value.compatibility)
      writer.name("incognito")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.incognito)
      writer.name("isPossibleIgnore")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPossibleIgnore)
    }
  }

  /**
   * Location of the viewed user: id, name and the nested region are all required.
   */
  object Location : Adapter<ProfileQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "region")

    /**
     * Example: {"id":"1","name":"A","region":{"name":"B"}} gives Location("1", "A", Region("B")).
     * Dropping "region" makes missingField throw for "region".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Location {
      var _id: String? = null
      var _name: String? = null
      var _region: ProfileQuery.Region? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Region.obj() consumes the braces of the region object, so Region.fromJson starts at
          // its first name.
          2 -> _region = Region.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Location(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name"),
        region = _region ?: missingField(reader, "region"),
      )
    }

    /**
     * Writes the three keys in list order, with the region nested through obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Location) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("region")
      Region.obj().toJson(writer, customScalarAdapters, value.region)
    }
  }

  /**
   * Region with a single required name. An empty region object fails through missingField for
   * "name".
   */
  object Region : Adapter<ProfileQuery.Region> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Region {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Region(
        name = _name ?: missingField(reader, "name"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Region) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Two required Booleans. Verification1 further down is the presenter's smaller shape, with
   * verifiedPhotos only.
   */
  object Verification : Adapter<ProfileQuery.Verification> {
    val RESPONSE_NAMES: List<String> = listOf("verifiedPhotos", "verifiedAccount")

    /**
     * Both flags go through plain BooleanAdapter, so each must be present for the object to be
     * built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Verification {
      var _verifiedPhotos: Boolean? = null
      var _verifiedAccount: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _verifiedPhotos = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _verifiedAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Verification(
        verifiedPhotos = _verifiedPhotos ?: missingField(reader, "verifiedPhotos"),
        verifiedAccount = _verifiedAccount ?: missingField(reader, "verifiedAccount"),
      )
    }

    /**
     * Writes both flags in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Verification) {
      writer.name("verifiedPhotos")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedPhotos)
      writer.name("verifiedAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedAccount)
    }
  }

  /**
   * Dating answers of the user. Apart from aboutMe, lookFor and lookForAge, every field is
   * nullable, so a sparse profile still parses.
   */
  object Dating : Adapter<ProfileQuery.Dating> {
    /**
     * Sixteen names, indexes 0 to 15, in the same order as the arms and the constructor arguments
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("alcohol", "aboutMe", "appearance", "children", "constitution", "datingGoals", "education", "height", "homeStatus", "knownLanguages", "lookFor", "lookForAge", "materialStatus", "orientation", "smoking", "weight")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Dating {
      var _alcohol: AlcoholAttitude? = null
      var _aboutMe: String? = null
      // Written fully qualified because this file has its own nested Appearance adapter, which the
      // bare name would resolve to here. The same holds for Constitution, Education, HomeStatus,
      // LookFor, MaterialStatus and Orientation. AlcoholAttitude, Children, DatingGoals and
      // SmokingAttitude have no such clash and use their imports.
      var _appearance: ru.lorrevio.client.api.ql.type.Appearance? = null
      var _children: Children? = null
      var _constitution: ru.lorrevio.client.api.ql.type.Constitution? = null
      var _datingGoals: List<DatingGoals>? = null
      var _education: ru.lorrevio.client.api.ql.type.Education? = null
      var _height: Int? = null
      var _homeStatus: ru.lorrevio.client.api.ql.type.HomeStatus? = null
      // AnyAdapter keeps each element as an untyped value, so knownLanguages is List<Any> and
      // users of it must inspect element types themselves. The glossary's knownLanguages further
      // down is typed through KnownLanguage instead.
      var _knownLanguages: List<Any>? = null
      var _lookFor: List<ru.lorrevio.client.api.ql.type.LookFor>? = null
      var _lookForAge: ProfileQuery.LookForAge? = null
      var _materialStatus: ru.lorrevio.client.api.ql.type.MaterialStatus? = null
      var _orientation: ru.lorrevio.client.api.ql.type.Orientation? = null
      var _smoking: SmokingAttitude? = null
      var _weight: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Pattern for the optional enums: the type adapter wrapped with nullable(), so a JSON
          // null yields null without reaching the enum adapter.
          0 -> _alcohol = AlcoholAttitude_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // aboutMe uses the non-null StringAdapter and is required below, unlike the enum answers
          // around it.
          1 -> _aboutMe = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _appearance = Appearance_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _children = Children_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _constitution = Constitution_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // With list().nullable() the whole list may be null, but elements go to
          // DatingGoals_ResponseAdapter unwrapped, so a null element is not turned into null.
          5 -> _datingGoals = DatingGoals_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _education = Education_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // height and weight are optional Ints, read with NullableIntAdapter.
          7 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _homeStatus = HomeStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> _knownLanguages = AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // lookFor has no nullable() on the list. It must be present and is checked by
          // missingField, although an empty array still gives an empty list.
          10 -> _lookFor = LookFor_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // lookForAge is required, and LookForAge holds two required Ints.
          11 -> _lookForAge = LookForAge.obj().fromJson(reader, customScalarAdapters)
          12 -> _materialStatus = MaterialStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          13 -> _orientation = Orientation_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          14 -> _smoking = SmokingAttitude_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          15 -> _weight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three required values: aboutMe, lookFor and lookForAge. The thirteen others pass through
      // as read, null included; for example, "alcohol": null gives alcohol = null.
      return ProfileQuery.Dating(
        alcohol = _alcohol,
        aboutMe = _aboutMe ?: missingField(reader, "aboutMe"),
        appearance = _appearance,
        children = _children,
        constitution = _constitution,
        datingGoals = _datingGoals,
        education = _education,
        height = _height,
        homeStatus = _homeStatus,
        knownLanguages = _knownLanguages,
        lookFor = _lookFor ?: missingField(reader, "lookFor"),
        lookForAge = _lookForAge ?: missingField(reader, "lookForAge"),
        materialStatus = _materialStatus,
        orientation = _orientation,
        smoking = _smoking,
        weight = _weight,
      )
    }

    /**
     * Writes all sixteen keys, with null optional answers written as JSON null values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Dating) {
      writer.name("alcohol")
      AlcoholAttitude_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.alcohol)
      writer.name("aboutMe")
      StringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
      writer.name("appearance")
      Appearance_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.appearance)
      writer.name("children")
      Children_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.children)
      writer.name("constitution")
      Constitution_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.constitution)
      writer.name("datingGoals")
      DatingGoals_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.datingGoals)
      writer.name("education")
      Education_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.education)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("homeStatus")
      HomeStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.homeStatus)
      writer.name("knownLanguages")
      // Writes the untyped elements back through AnyAdapter, which writes whatever value each
      // element holds.
      AnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.knownLanguages)
      writer.name("lookFor")
      // No nullable wrapper, matching the required list on the read side.
      LookFor_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.lookFor)
      writer.name("lookForAge")
      LookForAge.obj().toJson(writer, customScalarAdapters, value.lookForAge)
      writer.name("materialStatus")
      MaterialStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.materialStatus)
      writer.name("orientation")
      Orientation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.orientation)
      writer.name("smoking")
      SmokingAttitude_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.smoking)
      writer.name("weight")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.weight)
    }
  }

  /**
   * Age range the user looks for. Both ends are required Ints and are taken as given, with no
   * comparison between them: {"from":25,"to":35} gives LookForAge(25, 35).
   */
  object LookForAge : Adapter<ProfileQuery.LookForAge> {
    val RESPONSE_NAMES: List<String> = listOf("from", "to")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.LookForAge {
      var _from: Int? = null
      var _to: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _from = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _to = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"from":25} leaves _to null, and missingField throws for "to".
      return ProfileQuery.LookForAge(
        from = _from ?: missingField(reader, "from"),
        to = _to ?: missingField(reader, "to"),
      )
    }

    /**
     * Writes "from" then "to" as plain Ints.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.LookForAge) {
      writer.name("from")
      IntAdapter.toJson(writer, customScalarAdapters, value.from)
      writer.name("to")
      IntAdapter.toJson(writer, customScalarAdapters, value.to)
    }
  }

  /**
   * The user's photos: an optional default photo, the required photosCount, and the required
   * photos page in Photos1.
   */
  object Photos : Adapter<ProfileQuery.Photos> {
    val RESPONSE_NAMES: List<String> = listOf("default", "photosCount", "photos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Photos {
      var _default: ProfileQuery.Default? = null
      var _photosCount: Int? = null
      var _photos: ProfileQuery.Photos1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // default is the only optional value here.
          // {"default":null,"photosCount":0,"photos":{"nodes":[]}} parses with default = null, a
          // count of 0 and an empty node list.
          0 -> _default = Default.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _photosCount = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _photos = Photos1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // photosCount is read independently of the nodes list, and nothing here ties it to the size
      // of that list.
      return ProfileQuery.Photos(
        default = _default,
        photosCount = _photosCount ?: missingField(reader, "photosCount"),
        photos = _photos ?: missingField(reader, "photos"),
      )
    }

    /**
     * The default photo is written through obj().nullable(), so a null default becomes "default":
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Photos) {
      writer.name("default")
      Default.obj().nullable().toJson(writer, customScalarAdapters, value.default)
      writer.name("photosCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.photosCount)
      writer.name("photos")
      Photos1.obj().toJson(writer, customScalarAdapters, value.photos)
    }
  }

  /**
   * Full shape of the default photo, with eight fields. It adds liked and voteable, which the page
   * nodes read by Node do not carry.
   */
  object Default : Adapter<ProfileQuery.Default> {
    val RESPONSE_NAMES: List<String> = listOf("id", "urls", "relativeFaceCenter", "verified", "width", "height", "liked", "voteable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Default {
      // Photo ids are read into Long with LongAdapter, unlike the String ids of users and
      // locations.
      var _id: Long? = null
      var _urls: ProfileQuery.Urls? = null
      var _relativeFaceCenter: ProfileQuery.RelativeFaceCenter? = null
      var _verified: Boolean? = null
      var _width: Int? = null
      var _height: Int? = null
      var _liked: Boolean? = null
      var _voteable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _urls = Urls.obj().fromJson(reader, customScalarAdapters)
          // relativeFaceCenter is optional at two levels: the object may be null, and its percent
          // may also be null.
          2 -> _relativeFaceCenter = RelativeFaceCenter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _width = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _height = IntAdapter.fromJson(reader, customScalarAdapters)
          // liked is the only nullable flag here; verified and voteable are required Booleans.
          6 -> _liked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _voteable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, urls, verified, width, height and voteable are required; relativeFaceCenter and liked
      // may stay null.
      return ProfileQuery.Default(
        id = _id ?: missingField(reader, "id"),
        urls = _urls ?: missingField(reader, "urls"),
        relativeFaceCenter = _relativeFaceCenter,
        verified = _verified ?: missingField(reader, "verified"),
        width = _width ?: missingField(reader, "width"),
        height = _height ?: missingField(reader, "height"),
        liked = _liked,
        voteable = _voteable ?: missingField(reader, "voteable"),
      )
    }

    /**
     * Writes the eight keys in list order; null relativeFaceCenter and liked become JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Default) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("urls")
      Urls.obj().toJson(writer, customScalarAdapters, value.urls)
      writer.name("relativeFaceCenter")
      RelativeFaceCenter.obj().nullable().toJson(writer, customScalarAdapters, value.relativeFaceCenter)
      writer.name("verified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("liked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.liked)
      writer.name("voteable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.voteable)
    }
  }

  /**
   * Four URL variants. huge, square and squareLarge are required, and xHuge may be null.
   */
  object Urls : Adapter<ProfileQuery.Urls> {
    val RESPONSE_NAMES: List<String> = listOf("huge", "xHuge", "square", "squareLarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Urls {
      var _huge: String? = null
      var _xHuge: String? = null
      var _square: String? = null
      var _squareLarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _huge = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter lets a JSON null through as null, for xHuge only.
          1 -> _xHuge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _square = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _squareLarge = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"huge":"h","square":"s","squareLarge":"l"} gives Urls with xHuge = null. Leaving
      // out "square" makes missingField throw for "square".
      return ProfileQuery.Urls(
        huge = _huge ?: missingField(reader, "huge"),
        xHuge = _xHuge,
        square = _square ?: missingField(reader, "square"),
        squareLarge = _squareLarge ?: missingField(reader, "squareLarge"),
      )
    }

    /**
     * xHuge is written even when null, as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Urls) {
      writer.name("huge")
      StringAdapter.toJson(writer, customScalarAdapters, value.huge)
      writer.name("xHuge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xHuge)
      writer.name("square")
      StringAdapter.toJson(writer, customScalarAdapters, value.square)
      writer.name("squareLarge")
      StringAdapter.toJson(writer, customScalarAdapters, value.squareLarge)
    }
  }

  /**
   * Wraps a single optional percent object.
   */
  object RelativeFaceCenter : Adapter<ProfileQuery.RelativeFaceCenter> {
    val RESPONSE_NAMES: List<String> = listOf("percent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.RelativeFaceCenter {
      var _percent: ProfileQuery.Percent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts "percent": null without calling Percent.fromJson.
          0 -> _percent = Percent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.RelativeFaceCenter(
        percent = _percent,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.RelativeFaceCenter) {
      writer.name("percent")
      Percent.obj().nullable().toJson(writer, customScalarAdapters, value.percent)
    }
  }

  /**
   * Face-centre coordinates as two required Ints.
   */
  object Percent : Adapter<ProfileQuery.Percent> {
    val RESPONSE_NAMES: List<String> = listOf("x", "y")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Percent {
      var _x: Int? = null
      var _y: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _x = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _y = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because percent itself is nullable, {"percent":null} is accepted, while
      // {"percent":{"x":40}} fails for "y".
      return ProfileQuery.Percent(
        x = _x ?: missingField(reader, "x"),
        y = _y ?: missingField(reader, "y"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Percent) {
      writer.name("x")
      IntAdapter.toJson(writer, customScalarAdapters, value.x)
      writer.name("y")
      IntAdapter.toJson(writer, customScalarAdapters, value.y)
    }
  }

  /**
   * A page of photos: just the required nodes list.
   */
  object Photos1 : Adapter<ProfileQuery.Photos1> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Photos1 {
      var _nodes: List<ProfileQuery.Node>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() has no nullable() here, so the array must be present. Each element is read by
          // Node.obj(), and [] gives an empty page.
          0 -> _nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Photos1(
        nodes = _nodes ?: missingField(reader, "nodes"),
      )
    }

    /**
     * Writes nodes as a JSON array of objects in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Photos1) {
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Shape of a photo in the page. It has the same id, urls, face centre, verified, width and
   * height as Default, but no liked or voteable, and uses its own Urls1 and RelativeFaceCenter1
   * types.
   */
  object Node : Adapter<ProfileQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id", "urls", "relativeFaceCenter", "verified", "width", "height")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Node {
      var _id: Long? = null
      var _urls: ProfileQuery.Urls1? = null
      var _relativeFaceCenter: ProfileQuery.RelativeFaceCenter1? = null
      var _verified: Boolean? = null
      var _width: Int? = null
      var _height: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _urls = Urls1.obj().fromJson(reader, customScalarAdapters)
          2 -> _relativeFaceCenter = RelativeFaceCenter1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _width = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _height = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // relativeFaceCenter is the only value here that may stay null.
      return ProfileQuery.Node(
        id = _id ?: missingField(reader, "id"),
        urls = _urls ?: missingField(reader, "urls"),
        relativeFaceCenter = _relativeFaceCenter,
        verified = _verified ?: missingField(reader, "verified"),
        width = _width ?: missingField(reader, "width"),
        height = _height ?: missingField(reader, "height"),
      )
    }

    /**
     * Writes the six keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Node) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("urls")
      Urls1.obj().toJson(writer, customScalarAdapters, value.urls)
      writer.name("relativeFaceCenter")
      RelativeFaceCenter1.obj().nullable().toJson(writer, customScalarAdapters, value.relativeFaceCenter)
      writer.name("verified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  /**
   * Same four keys and the same nullability as Urls, kept as a separate type for the page nodes.
   */
  object Urls1 : Adapter<ProfileQuery.Urls1> {
    val RESPONSE_NAMES: List<String> = listOf("huge", "xHuge", "square", "squareLarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Urls1 {
      var _huge: String? = null
      var _xHuge: String? = null
      var _square: String? = null
      var _squareLarge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _huge = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _xHuge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _square = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _squareLarge = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Urls1(
        huge = _huge ?: missingField(reader, "huge"),
        xHuge = _xHuge,
        square = _square ?: missingField(reader, "square"),
        squareLarge = _squareLarge ?: missingField(reader, "squareLarge"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Urls1) {
      writer.name("huge")
      StringAdapter.toJson(writer, customScalarAdapters, value.huge)
      writer.name("xHuge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xHuge)
      writer.name("square")
      StringAdapter.toJson(writer, customScalarAdapters, value.square)
      writer.name("squareLarge")
      StringAdapter.toJson(writer, customScalarAdapters, value.squareLarge)
    }
  }

  /**
   * Same as RelativeFaceCenter, but for page nodes; percent may be null.
   */
  object RelativeFaceCenter1 : Adapter<ProfileQuery.RelativeFaceCenter1> {
    val RESPONSE_NAMES: List<String> = listOf("percent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.RelativeFaceCenter1 {
      var _percent: ProfileQuery.Percent1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _percent = Percent1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.RelativeFaceCenter1(
        percent = _percent,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.RelativeFaceCenter1) {
      writer.name("percent")
      Percent1.obj().nullable().toJson(writer, customScalarAdapters, value.percent)
    }
  }

  /**
   * Same two required Ints as Percent, typed as Percent1.
   */
  object Percent1 : Adapter<ProfileQuery.Percent1> {
    val RESPONSE_NAMES: List<String> = listOf("x", "y")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Percent1 {
      var _x: Int? = null
      var _y: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _x = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _y = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Percent1(
        x = _x ?: missingField(reader, "x"),
        y = _y ?: missingField(reader, "y"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Percent1) {
      writer.name("x")
      IntAdapter.toJson(writer, customScalarAdapters, value.x)
      writer.name("y")
      IntAdapter.toJson(writer, customScalarAdapters, value.y)
    }
  }

  /**
   * Travel atlas of the user. The path to a country is
   * travelAtlas.visitedCountries.visitedCountries.nodes[].country, so the key visitedCountries
   * appears twice in a row. VisitedCountries reads the outer one and VisitedCountries1 the inner
   * one.
   */
  object TravelAtlas : Adapter<ProfileQuery.TravelAtlas> {
    val RESPONSE_NAMES: List<String> = listOf("visitedCountries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.TravelAtlas {
      var _visitedCountries: ProfileQuery.VisitedCountries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _visitedCountries = VisitedCountries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A travelAtlas object without visitedCountries fails through missingField.
      return ProfileQuery.TravelAtlas(
        visitedCountries = _visitedCountries ?: missingField(reader, "visitedCountries"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.TravelAtlas) {
      writer.name("visitedCountries")
      VisitedCountries.obj().toJson(writer, customScalarAdapters, value.visitedCountries)
    }
  }

  /**
   * Outer visitedCountries: the required inner object, which has the same key name.
   */
  object VisitedCountries : Adapter<ProfileQuery.VisitedCountries> {
    val RESPONSE_NAMES: List<String> = listOf("visitedCountries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.VisitedCountries {
      var _visitedCountries: ProfileQuery.VisitedCountries1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _visitedCountries = VisitedCountries1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.VisitedCountries(
        visitedCountries = _visitedCountries ?: missingField(reader, "visitedCountries"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.VisitedCountries) {
      writer.name("visitedCountries")
      VisitedCountries1.obj().toJson(writer, customScalarAdapters, value.visitedCountries)
    }
  }

  /**
   * Inner visitedCountries: the required list of nodes.
   */
  object VisitedCountries1 : Adapter<ProfileQuery.VisitedCountries1> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.VisitedCountries1 {
      var _nodes: List<ProfileQuery.Node1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required, and an empty array gives no countries.
          0 -> _nodes = Node1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.VisitedCountries1(
        nodes = _nodes ?: missingField(reader, "nodes"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.VisitedCountries1) {
      writer.name("nodes")
      Node1.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Each node wraps one required country.
   */
  object Node1 : Adapter<ProfileQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("country")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Node1 {
      var _country: ProfileQuery.Country? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _country = Country.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Node1(
        country = _country ?: missingField(reader, "country"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Node1) {
      writer.name("country")
      Country.obj().toJson(writer, customScalarAdapters, value.country)
    }
  }

  /**
   * isoCode and name are both required Strings.
   */
  object Country : Adapter<ProfileQuery.Country> {
    val RESPONSE_NAMES: List<String> = listOf("isoCode", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Country {
      var _isoCode: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isoCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Country(
        isoCode = _isoCode ?: missingField(reader, "isoCode"),
        name = _name ?: missingField(reader, "name"),
      )
    }

    /**
     * Writes isoCode before name, in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Country) {
      writer.name("isoCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.isoCode)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Online state of the viewed user. Once the object is present, status and description are both
   * required, though the whole object may be null in User.
   */
  object Online : Adapter<ProfileQuery.Online> {
    val RESPONSE_NAMES: List<String> = listOf("status", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Online {
      var _status: Boolean? = null
      var _description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"status":true} without "description" makes missingField throw, even though User
      // would accept a null online.
      return ProfileQuery.Online(
        status = _status ?: missingField(reader, "status"),
        description = _description ?: missingField(reader, "description"),
      )
    }

    /**
     * Writes status and description, both non-null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Online) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * active is required and presentVip is optional.
   */
  object Vip : Adapter<ProfileQuery.Vip> {
    val RESPONSE_NAMES: List<String> = listOf("active", "presentVip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Vip {
      var _active: Boolean? = null
      var _presentVip: ProfileQuery.PresentVip? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A null presentVip skips PresentVip.fromJson entirely.
          1 -> _presentVip = PresentVip.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Vip(
        active = _active ?: missingField(reader, "active"),
        presentVip = _presentVip,
      )
    }

    /**
     * Writes active, then presentVip or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Vip) {
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("presentVip")
      PresentVip.obj().nullable().toJson(writer, customScalarAdapters, value.presentVip)
    }
  }

  /**
   * A gifted VIP: required days and hidden, optional presenter.
   * {"days":30,"hidden":true,"presenter":null} parses with no presenter.
   */
  object PresentVip : Adapter<ProfileQuery.PresentVip> {
    val RESPONSE_NAMES: List<String> = listOf("days", "hidden", "presenter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.PresentVip {
      var _days: Int? = null
      var _hidden: Boolean? = null
      var _presenter: ProfileQuery.Presenter? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _days = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _presenter = Presenter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // days and hidden go through missingField; presenter may stay null.
      return ProfileQuery.PresentVip(
        days = _days ?: missingField(reader, "days"),
        hidden = _hidden ?: missingField(reader, "hidden"),
        presenter = _presenter,
      )
    }

    /**
     * Writes the three keys; a null presenter becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.PresentVip) {
      writer.name("days")
      IntAdapter.toJson(writer, customScalarAdapters, value.days)
      writer.name("hidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
      writer.name("presenter")
      Presenter.obj().nullable().toJson(writer, customScalarAdapters, value.presenter)
    }
  }

  /**
   * Who gave the VIP: a smaller user shape with its own Photos2, Location1, Online1 and
   * Verification1 types.
   */
  object Presenter : Adapter<ProfileQuery.Presenter> {
    /**
     * Nine names, indexes 0 to 8, in the same order as the arms and the constructor.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "age", "photos", "location", "online", "verification", "gender", "deleted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Presenter {
      var _id: String? = null
      var _name: String? = null
      var _age: Int? = null
      var _photos: ProfileQuery.Photos2? = null
      var _location: ProfileQuery.Location1? = null
      var _online: ProfileQuery.Online1? = null
      var _verification: ProfileQuery.Verification1? = null
      var _gender: Gender? = null
      var _deleted: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // age is the only optional scalar here, read through NullableIntAdapter.
          2 -> _age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _photos = Photos2.obj().fromJson(reader, customScalarAdapters)
          4 -> _location = Location1.obj().fromJson(reader, customScalarAdapters)
          // online may be null; when present, its object carries only status.
          5 -> _online = Online1.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _verification = Verification1.obj().fromJson(reader, customScalarAdapters)
          // gender is required and read without a nullable wrapper, as for User.
          7 -> _gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> _deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven required values; age and online may stay null.
      return ProfileQuery.Presenter(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name"),
        age = _age,
        photos = _photos ?: missingField(reader, "photos"),
        location = _location ?: missingField(reader, "location"),
        online = _online,
        verification = _verification ?: missingField(reader, "verification"),
        gender = _gender ?: missingField(reader, "gender"),
        deleted = _deleted ?: missingField(reader, "deleted"),
      )
    }

    /**
     * Writes the nine keys in list order, with null age and online written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Presenter) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("age")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("photos")
      Photos2.obj().toJson(writer, customScalarAdapters, value.photos)
      writer.name("location")
      Location1.obj().toJson(writer, customScalarAdapters, value.location)
      writer.name("online")
      Online1.obj().nullable().toJson(writer, customScalarAdapters, value.online)
      writer.name("verification")
      Verification1.obj().toJson(writer, customScalarAdapters, value.verification)
      writer.name("gender")
      Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }
  }

  /**
   * Presenter photos: only an optional default photo.
   */
  object Photos2 : Adapter<ProfileQuery.Photos2> {
    val RESPONSE_NAMES: List<String> = listOf("default")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Photos2 {
      var _default: ProfileQuery.Default1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null default gives Photos2(default = null) without reaching Default1.
          0 -> _default = Default1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Photos2(
        default = _default,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Photos2) {
      writer.name("default")
      Default1.obj().nullable().toJson(writer, customScalarAdapters, value.default)
    }
  }

  /**
   * Required urls object holding a single URL.
   */
  object Default1 : Adapter<ProfileQuery.Default1> {
    val RESPONSE_NAMES: List<String> = listOf("urls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Default1 {
      var _urls: ProfileQuery.Urls2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urls = Urls2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Default1(
        urls = _urls ?: missingField(reader, "urls"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Default1) {
      writer.name("urls")
      Urls2.obj().toJson(writer, customScalarAdapters, value.urls)
    }
  }

  /**
   * squareSmall is required, and it is the only URL read for the presenter.
   */
  object Urls2 : Adapter<ProfileQuery.Urls2> {
    val RESPONSE_NAMES: List<String> = listOf("squareSmall")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Urls2 {
      var _squareSmall: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _squareSmall = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Urls2(
        squareSmall = _squareSmall ?: missingField(reader, "squareSmall"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Urls2) {
      writer.name("squareSmall")
      StringAdapter.toJson(writer, customScalarAdapters, value.squareSmall)
    }
  }

  /**
   * Presenter location, reduced to a required city.
   */
  object Location1 : Adapter<ProfileQuery.Location1> {
    val RESPONSE_NAMES: List<String> = listOf("city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Location1 {
      var _city: ProfileQuery.City? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = City.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Location1(
        city = _city ?: missingField(reader, "city"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Location1) {
      writer.name("city")
      City.obj().toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * City with one required name.
   */
  object City : Adapter<ProfileQuery.City> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.City {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.City(
        name = _name ?: missingField(reader, "name"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.City) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * The presenter's online object, with only a required status, unlike Online, which also needs
   * description.
   */
  object Online1 : Adapter<ProfileQuery.Online1> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Online1 {
      var _status: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Online1(
        status = _status ?: missingField(reader, "status"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Online1) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Holds only the required verifiedPhotos.
   */
  object Verification1 : Adapter<ProfileQuery.Verification1> {
    val RESPONSE_NAMES: List<String> = listOf("verifiedPhotos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Verification1 {
      var _verifiedPhotos: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _verifiedPhotos = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Verification1(
        verifiedPhotos = _verifiedPhotos ?: missingField(reader, "verifiedPhotos"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Verification1) {
      writer.name("verifiedPhotos")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedPhotos)
    }
  }

  /**
   * How the viewing account relates to this user. winkedByMe is required, while contact,
   * spaceTimeLocation and distance may each be null.
   */
  object Relations : Adapter<ProfileQuery.Relations> {
    val RESPONSE_NAMES: List<String> = listOf("contact", "winkedByMe", "spaceTimeLocation", "distance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Relations {
      var _contact: ProfileQuery.Contact? = null
      var _winkedByMe: Boolean? = null
      var _spaceTimeLocation: ProfileQuery.SpaceTimeLocation? = null
      var _distance: ProfileQuery.Distance? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contact = Contact.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _winkedByMe = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _spaceTimeLocation = SpaceTimeLocation.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _distance = Distance.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"contact":null,"winkedByMe":false,"spaceTimeLocation":null,"distance":null}
      // builds Relations with three nulls and winkedByMe = false.
      return ProfileQuery.Relations(
        contact = _contact,
        winkedByMe = _winkedByMe ?: missingField(reader, "winkedByMe"),
        spaceTimeLocation = _spaceTimeLocation,
        distance = _distance,
      )
    }

    /**
     * Writes all four keys; the three nullable objects become JSON null when absent from the
     * value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Relations) {
      writer.name("contact")
      Contact.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
      writer.name("winkedByMe")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.winkedByMe)
      writer.name("spaceTimeLocation")
      SpaceTimeLocation.obj().nullable().toJson(writer, customScalarAdapters, value.spaceTimeLocation)
      writer.name("distance")
      Distance.obj().nullable().toJson(writer, customScalarAdapters, value.distance)
    }
  }

  /**
   * Contact record between the two accounts. When the object is present, all four values are
   * required.
   */
  object Contact : Adapter<ProfileQuery.Contact> {
    val RESPONSE_NAMES: List<String> = listOf("contactId", "favorite", "favoriteByThem", "ignoredByThem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Contact {
      var _contactId: String? = null
      var _favorite: Boolean? = null
      var _favoriteByThem: Boolean? = null
      var _ignoredByThem: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contactId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _favorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _favoriteByThem = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _ignoredByThem = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first missing value, in the order contactId, favorite, favoriteByThem, ignoredByThem,
      // is the one missingField reports.
      return ProfileQuery.Contact(
        contactId = _contactId ?: missingField(reader, "contactId"),
        favorite = _favorite ?: missingField(reader, "favorite"),
        favoriteByThem = _favoriteByThem ?: missingField(reader, "favoriteByThem"),
        ignoredByThem = _ignoredByThem ?: missingField(reader, "ignoredByThem"),
      )
    }

    /**
     * Writes the id and the three flags in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Contact) {
      writer.name("contactId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contactId)
      writer.name("favorite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
      writer.name("favoriteByThem")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favoriteByThem)
      writer.name("ignoredByThem")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ignoredByThem)
    }
  }

  /**
   * Text-only object with a required text.
   */
  object SpaceTimeLocation : Adapter<ProfileQuery.SpaceTimeLocation> {
    val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.SpaceTimeLocation {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.SpaceTimeLocation(
        text = _text ?: missingField(reader, "text"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.SpaceTimeLocation) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Same shape as SpaceTimeLocation, but a separate type; text is required.
   */
  object Distance : Adapter<ProfileQuery.Distance> {
    val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Distance {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Distance(
        text = _text ?: missingField(reader, "text"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Distance) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * User-level teamo with only compatibility, which may be null, so {} and {"compatibility":null}
   * both give Teamo1(compatibility = null).
   */
  object Teamo1 : Adapter<ProfileQuery.Teamo1> {
    val RESPONSE_NAMES: List<String> = listOf("compatibility")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Teamo1 {
      var _compatibility: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _compatibility = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Teamo1(
        compatibility = _compatibility,
      )
    }

    /**
     * Writes compatibility or JSON null through NullableIntAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Teamo1) {
      writer.name("compatibility")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.compatibility)
    }
  }

  /**
   * Interests of the user: the required nodes wrapper and the required interestsCount.
   */
  object Interests : Adapter<ProfileQuery.Interests> {
    val RESPONSE_NAMES: List<String> = listOf("interests", "interestsCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Interests {
      var _interests: ProfileQuery.Interests1? = null
      var _interestsCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _interests = Interests1.obj().fromJson(reader, customScalarAdapters)
          // interestsCount is read on its own and is not compared with the number of nodes.
          1 -> _interestsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Interests(
        interests = _interests ?: missingField(reader, "interests"),
        interestsCount = _interestsCount ?: missingField(reader, "interestsCount"),
      )
    }

    /**
     * Writes the nested interests object, then the count.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Interests) {
      writer.name("interests")
      Interests1.obj().toJson(writer, customScalarAdapters, value.interests)
      writer.name("interestsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.interestsCount)
    }
  }

  /**
   * Required list of interest nodes; an empty array gives an empty list.
   */
  object Interests1 : Adapter<ProfileQuery.Interests1> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Interests1 {
      var _nodes: List<ProfileQuery.Node2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Interests1(
        nodes = _nodes ?: missingField(reader, "nodes"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Interests1) {
      writer.name("nodes")
      Node2.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * interestId and text are required; matchMy is a nullable Boolean.
   */
  object Node2 : Adapter<ProfileQuery.Node2> {
    val RESPONSE_NAMES: List<String> = listOf("interestId", "text", "matchMy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Node2 {
      var _interestId: Int? = null
      var _text: String? = null
      var _matchMy: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _interestId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null matchMy is kept as null and is not replaced with false.
          2 -> _matchMy = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Node2(
        interestId = _interestId ?: missingField(reader, "interestId"),
        text = _text ?: missingField(reader, "text"),
        matchMy = _matchMy,
      )
    }

    /**
     * Writes matchMy as JSON null when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Node2) {
      writer.name("interestId")
      IntAdapter.toJson(writer, customScalarAdapters, value.interestId)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("matchMy")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.matchMy)
    }
  }

  /**
   * UI data alongside the profile: the required glossary.
   */
  object Ui : Adapter<ProfileQuery.Ui> {
    val RESPONSE_NAMES: List<String> = listOf("glossary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Ui {
      var _glossary: ProfileQuery.Glossary? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _glossary = Glossary.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Ui(
        glossary = _glossary ?: missingField(reader, "glossary"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Ui) {
      writer.name("glossary")
      Glossary.obj().toJson(writer, customScalarAdapters, value.glossary)
    }
  }

  /**
   * The glossary holds the datingProfile option lists, which are required.
   */
  object Glossary : Adapter<ProfileQuery.Glossary> {
    val RESPONSE_NAMES: List<String> = listOf("datingProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Glossary {
      var _datingProfile: ProfileQuery.DatingProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _datingProfile = DatingProfile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Glossary(
        datingProfile = _datingProfile ?: missingField(reader, "datingProfile"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Glossary) {
      writer.name("datingProfile")
      DatingProfile.obj().toJson(writer, customScalarAdapters, value.datingProfile)
    }
  }

  /**
   * Option lists for the dating answers: twelve required arrays, each element read by one of the
   * four-string adapters below. Each list must be present, but an element may have every value
   * null.
   */
  object DatingProfile : Adapter<ProfileQuery.DatingProfile> {
    /**
     * Twelve names, indexes 0 to 11. The JSON key "kids" here is read by the Kid adapter, while
     * the answer in Dating is keyed "children".
     */
    val RESPONSE_NAMES: List<String> = listOf("alcohol", "appearance", "kids", "constitution", "datingGoals", "education", "homeStatus", "knownLanguages", "lookFor", "materialStatus", "orientation", "smoking")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.DatingProfile {
      var _alcohol: List<ProfileQuery.Alcohol>? = null
      var _appearance: List<ProfileQuery.Appearance>? = null
      var _kids: List<ProfileQuery.Kid>? = null
      var _constitution: List<ProfileQuery.Constitution>? = null
      var _datingGoals: List<ProfileQuery.DatingGoal>? = null
      var _education: List<ProfileQuery.Education>? = null
      var _homeStatus: List<ProfileQuery.HomeStatus>? = null
      var _knownLanguages: List<ProfileQuery.KnownLanguage>? = null
      var _lookFor: List<ProfileQuery.LookFor>? = null
      var _materialStatus: List<ProfileQuery.MaterialStatus>? = null
      var _orientation: List<ProfileQuery.Orientation>? = null
      var _smoking: List<ProfileQuery.Smoking>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() has no nullable(): the array itself is required, and each element goes to its
          // adapter through obj().
          0 -> _alcohol = Alcohol.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _appearance = Appearance.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _kids = Kid.obj().list().fromJson(reader, customScalarAdapters)
          3 -> _constitution = Constitution.obj().list().fromJson(reader, customScalarAdapters)
          4 -> _datingGoals = DatingGoal.obj().list().fromJson(reader, customScalarAdapters)
          5 -> _education = Education.obj().list().fromJson(reader, customScalarAdapters)
          6 -> _homeStatus = HomeStatus.obj().list().fromJson(reader, customScalarAdapters)
          7 -> _knownLanguages = KnownLanguage.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _lookFor = LookFor.obj().list().fromJson(reader, customScalarAdapters)
          9 -> _materialStatus = MaterialStatus.obj().list().fromJson(reader, customScalarAdapters)
          10 -> _orientation = Orientation.obj().list().fromJson(reader, customScalarAdapters)
          11 -> _smoking = Smoking.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All twelve are required, so the first absent list in this order, starting with "alcohol",
      // is the one missingField reports.
      return ProfileQuery.DatingProfile(
        alcohol = _alcohol ?: missingField(reader, "alcohol"),
        appearance = _appearance ?: missingField(reader, "appearance"),
        kids = _kids ?: missingField(reader, "kids"),
        constitution = _constitution ?: missingField(reader, "constitution"),
        datingGoals = _datingGoals ?: missingField(reader, "datingGoals"),
        education = _education ?: missingField(reader, "education"),
        homeStatus = _homeStatus ?: missingField(reader, "homeStatus"),
        knownLanguages = _knownLanguages ?: missingField(reader, "knownLanguages"),
        lookFor = _lookFor ?: missingField(reader, "lookFor"),
        materialStatus = _materialStatus ?: missingField(reader, "materialStatus"),
        orientation = _orientation ?: missingField(reader, "orientation"),
        smoking = _smoking ?: missingField(reader, "smoking"),
      )
    }

    /**
     * Writes all twelve arrays in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.DatingProfile) {
      writer.name("alcohol")
      Alcohol.obj().list().toJson(writer, customScalarAdapters, value.alcohol)
      writer.name("appearance")
      Appearance.obj().list().toJson(writer, customScalarAdapters, value.appearance)
      writer.name("kids")
      Kid.obj().list().toJson(writer, customScalarAdapters, value.kids)
      writer.name("constitution")
      Constitution.obj().list().toJson(writer, customScalarAdapters, value.constitution)
      writer.name("datingGoals")
      DatingGoal.obj().list().toJson(writer, customScalarAdapters, value.datingGoals)
      writer.name("education")
      Education.obj().list().toJson(writer, customScalarAdapters, value.education)
      writer.name("homeStatus")
      HomeStatus.obj().list().toJson(writer, customScalarAdapters, value.homeStatus)
      writer.name("knownLanguages")
      KnownLanguage.obj().list().toJson(writer, customScalarAdapters, value.knownLanguages)
      writer.name("lookFor")
      LookFor.obj().list().toJson(writer, customScalarAdapters, value.lookFor)
      writer.name("materialStatus")
      MaterialStatus.obj().list().toJson(writer, customScalarAdapters, value.materialStatus)
      writer.name("orientation")
      Orientation.obj().list().toJson(writer, customScalarAdapters, value.orientation)
      writer.name("smoking")
      Smoking.obj().list().toJson(writer, customScalarAdapters, value.smoking)
    }
  }

  /**
   * One option entry: value, lexeme, maleLexeme and femaleLexeme, all nullable Strings. Nothing is
   * required, so an element {} becomes an Alcohol with four nulls. The next ten adapters repeat
   * this shape for their own types.
   */
  object Alcohol : Adapter<ProfileQuery.Alcohol> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Alcohol {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter turns a JSON null into null.
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There are no missingField calls here; every local passes through, null or not.
      return ProfileQuery.Alcohol(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    /**
     * Writes all four keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Alcohol) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Same four-string shape as Alcohol, used for appearance options.
   */
  object Appearance : Adapter<ProfileQuery.Appearance> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Appearance {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Appearance(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Appearance) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Entries of the glossary list under the key "kids".
   */
  object Kid : Adapter<ProfileQuery.Kid> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Kid {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Kid(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Kid) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Same shape, used for constitution options.
   */
  object Constitution : Adapter<ProfileQuery.Constitution> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Constitution {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Constitution(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Constitution) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Same shape, used for dating-goal options.
   */
  object DatingGoal : Adapter<ProfileQuery.DatingGoal> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.DatingGoal {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.DatingGoal(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.DatingGoal) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Same shape, used for education options.
   */
  object Education : Adapter<ProfileQuery.Education> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Education {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Education(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Education) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Same shape, used for home-status options.
   */
  object HomeStatus : Adapter<ProfileQuery.HomeStatus> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.HomeStatus {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.HomeStatus(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.HomeStatus) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Typed entry for the glossary's knownLanguages, unlike the untyped List<Any> that Dating reads
   * with AnyAdapter.
   */
  object KnownLanguage : Adapter<ProfileQuery.KnownLanguage> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.KnownLanguage {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.KnownLanguage(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.KnownLanguage) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Same shape, used for lookFor options.
   */
  object LookFor : Adapter<ProfileQuery.LookFor> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.LookFor {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.LookFor(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.LookFor) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Same shape, used for material-status options.
   */
  object MaterialStatus : Adapter<ProfileQuery.MaterialStatus> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.MaterialStatus {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.MaterialStatus(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.MaterialStatus) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Same shape, used for orientation options.
   */
  object Orientation : Adapter<ProfileQuery.Orientation> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Orientation {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Orientation(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Orientation) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Same shape, used for smoking options.
   */
  object Smoking : Adapter<ProfileQuery.Smoking> {
    val RESPONSE_NAMES: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Smoking {
      var _value: String? = null
      var _lexeme: String? = null
      var _maleLexeme: String? = null
      var _femaleLexeme: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _femaleLexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Smoking(
        value = _value,
        lexeme = _lexeme,
        maleLexeme = _maleLexeme,
        femaleLexeme = _femaleLexeme,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Smoking) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("lexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lexeme)
      writer.name("maleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maleLexeme)
      writer.name("femaleLexeme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.femaleLexeme)
    }
  }

  /**
   * Required promoServices object.
   */
  object SystemSettings : Adapter<ProfileQuery.SystemSettings> {
    val RESPONSE_NAMES: List<String> = listOf("promoServices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.SystemSettings {
      var _promoServices: ProfileQuery.PromoServices? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _promoServices = PromoServices.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.SystemSettings(
        promoServices = _promoServices ?: missingField(reader, "promoServices"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.SystemSettings) {
      writer.name("promoServices")
      PromoServices.obj().toJson(writer, customScalarAdapters, value.promoServices)
    }
  }

  /**
   * Required list of available promo services.
   */
  object PromoServices : Adapter<ProfileQuery.PromoServices> {
    val RESPONSE_NAMES: List<String> = listOf("available")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.PromoServices {
      var _available: List<AvailablePromoServices>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum list has no nullable(): the array must be present, and elements go straight
          // to AvailablePromoServices_ResponseAdapter. [] gives an empty list.
          0 -> _available = AvailablePromoServices_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.PromoServices(
        available = _available ?: missingField(reader, "available"),
      )
    }

    /**
     * Writes the enum list back through the same type adapter, as a JSON array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.PromoServices) {
      writer.name("available")
      AvailablePromoServices_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.available)
    }
  }
}
