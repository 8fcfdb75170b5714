/*
 * Parses the encounters query's JSON response into the nested EncountersQuery model objects and
 * writes those objects back out as JSON, using the Apollo Kotlin adapter API. Every nested adapter
 * pairs a responseNames list with a fromJson loop that asks the reader for the next listed key,
 * stores its value in a nullable local, and stops once the reader reports no further key; the keys
 * that must be present are then checked before the model is built. Data flows down two branches:
 * from Data through PhotoRating, Queue and Photo into the photo owner's profile, and from Ui
 * through Glossary into the dating-profile lists. Each level hands its sub-objects to the adapter
 * below, wrapped with obj(), list() or nullable() to match the JSON shape. toJson walks the same
 * tree, writing every key in responseNames order, and needs its caller to have opened the
 * enclosing JSON object.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.IntAdapter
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
import ru.lorrevio.client.api.ql.EncountersQuery
import ru.lorrevio.client.api.ql.fragment.PhotoImpl_ResponseAdapter
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.SmokingAttitude
import ru.lorrevio.client.api.ql.type.ZodiacSign
import ru.lorrevio.client.api.ql.type.adapter.AlcoholAttitude_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Appearance_ResponseAdapter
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
 * Groups one adapter singleton per model type of the query. The adapters refer to each other by
 * simple name, so a nested object name here shadows an imported type of the same name. Apart from
 * the fixed responseNames lists they keep no state, so a single instance serves every parse.
 */
object EncountersQuery_ResponseAdapter {
  /**
   * Root adapter for the response data. Its own fromJson and toJson never call beginObject or
   * endObject, so the reader or writer must already be positioned inside the data object when they
   * run.
   */
  object Data : Adapter<EncountersQuery.Data> {
    /**
     * The position of each name in this list is the number the when branches in fromJson match on.
     * Reordering or inserting names means renumbering those branches, otherwise values land in the
     * wrong variables.
     */
    public val responseNames: List<String> = listOf("photoRating", "ui")

    /**
     * selectName reads the next key of the current object and returns its index in responseNames.
     * Keys that are not listed are skipped together with their values. When the object has no more
     * keys, it returns -1, which falls into else and ends the loop. A key that appears twice is
     * simply assigned again, so its last value wins.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Data {
      // The locals start as null so that a key the response never sent is still null after the
      // loop, and the checks below can detect it.
      var photoRating:EncountersQuery.PhotoRating? = null
      var ui:EncountersQuery.Ui? = null
      // Each pass consumes exactly one key and its value, so the loop runs once per key in the
      // object, plus one final pass that breaks.
      while(true) {
        when(reader.selectName(responseNames)) {
          // obj() wraps the nested adapter with beginObject and endObject, so PhotoRating.fromJson
          // itself only sees the keys inside the braces.
          0 -> photoRating =
              PhotoRating.obj().fromJson(reader, customScalarAdapters)
          1 -> ui = Ui.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without a required field fails the whole
      // parse and no partial Data comes back.
      if (photoRating == null) {
        missingField(reader, "photoRating")
      }
      if (ui == null) {
        missingField(reader, "ui")
      }
      // Both arguments are accepted as non-null here because missingField returns Nothing. After
      // the two checks the compiler smart-casts the locals, and no !! is needed.
      return EncountersQuery.Data(
        photoRating = photoRating,
        ui = ui
      )
    }

    /**
     * The fields are written as name/value pairs in a fixed order, independent of the order in
     * which they were read. The writer must already be inside an open object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Data,
    ) {
      // JsonWriter expects a name immediately before its value. Dropping a name() call would make
      // the following value invalid in object context.
      writer.name("photoRating")
      PhotoRating.obj().toJson(writer, customScalarAdapters, value.photoRating)
      writer.name("ui")
      Ui.obj().toJson(writer, customScalarAdapters, value.ui)
    }
  }

  /**
   * Wraps the single required queue object. A response without queue fails in the check below
   * instead of producing a PhotoRating holding null.
   */
  object PhotoRating : Adapter<EncountersQuery.PhotoRating> {
    public val responseNames: List<String> = listOf("queue")

    /**
     * Follows the same read loop as Data, but with a one-entry name list, so only index 0 or the
     * terminating -1 can come back.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.PhotoRating {
      var queue:EncountersQuery.Queue? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> queue = Queue.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (queue == null) {
        missingField(reader, "queue")
      }
      return EncountersQuery.PhotoRating(
        queue = queue
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.PhotoRating,
    ) {
      writer.name("queue")
      Queue.obj().toJson(writer, customScalarAdapters, value.queue)
    }
  }

  /**
   * Holds the list of photos to show and an optional offsetPhotoId. Only photos is required.
   */
  object Queue : Adapter<EncountersQuery.Queue> {
    public val responseNames: List<String> = listOf("offsetPhotoId", "photos")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Queue {
      // offsetPhotoId is a Long, read through LongAdapter, unlike the Int identifiers elsewhere in
      // this query.
      var offsetPhotoId: Long? = null
      var photos:List<EncountersQuery.Photo>? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // Because of nullable(), a JSON null and an absent key both leave offsetPhotoId as null.
          // There is no missingField check for it, so Queue is still built.
          0 -> offsetPhotoId =
              LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Reads a JSON array and parses each element as one object with the Photo adapter. An
          // empty array yields an empty list, which is non-null and so passes the check below.
          1 -> photos = Photo.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // photos is the only field checked, which makes offsetPhotoId the optional one.
      if (photos == null) {
        missingField(reader, "photos")
      }
      return EncountersQuery.Queue(
        offsetPhotoId = offsetPhotoId,
        photos = photos
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Queue,
    ) {
      // offsetPhotoId is written even when it is null: the nullable adapter emits JSON null, so
      // the output always carries both keys.
      writer.name("offsetPhotoId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.offsetPhotoId)
      writer.name("photos")
      Photo.obj().list().toJson(writer, customScalarAdapters, value.photos)
    }
  }

  /**
   * Describes one entry of the queue: its owner, the main photo, any extra photos, a featuredLiker
   * flag and an optional message. Four of the five keys are required.
   */
  object Photo : Adapter<EncountersQuery.Photo> {
    public val responseNames: List<String> = listOf("photoOwner", "photo", "extraPhotos",
        "featuredLiker", "requestForCommunicationMessage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Photo {
      var photoOwner:EncountersQuery.PhotoOwner? = null
      var photo:EncountersQuery.Photo1? = null
      var extraPhotos:List<EncountersQuery.ExtraPhoto>? = null
      var featuredLiker:Boolean? = null
      var requestForCommunicationMessage:EncountersQuery.RequestForCommunicationMessage? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // photoOwner is parsed by the large PhotoOwner adapter, which itself requires fourteen
          // keys. A missing key deep inside that object fails the whole Photo, and with it the
          // whole response.
          0 -> photoOwner =
              PhotoOwner.obj().fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered reader, which reads the whole object into memory first.
          // Photo1.fromJson depends on this, because it calls reader.rewind() to read the same
          // object a second time.
          1 -> photo = Photo1.obj(true).fromJson(reader, customScalarAdapters)
          // Each array element is buffered separately, so ExtraPhoto can rewind within its own
          // element. The order is obj, then list: a list of buffered objects, not a buffered list.
          2 -> extraPhotos =
              ExtraPhoto.obj(true).list().fromJson(reader, customScalarAdapters)
          // featuredLiker uses the non-null BooleanAdapter. Here false is a normal value, and only
          // a missing key trips the check below.
          3 -> featuredLiker = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // requestForCommunicationMessage may be a JSON object or null. An absent key also leaves
          // it null, so no check follows.
          4 -> requestForCommunicationMessage =
              RequestForCommunicationMessage.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only photoOwner, photo, extraPhotos and featuredLiker are checked. When several are
      // missing, the first failing check in this order determines the field name in the error.
      if (photoOwner == null) {
        missingField(reader, "photoOwner")
      }
      if (photo == null) {
        missingField(reader, "photo")
      }
      if (extraPhotos == null) {
        missingField(reader, "extraPhotos")
      }
      if (featuredLiker == null) {
        missingField(reader, "featuredLiker")
      }
      return EncountersQuery.Photo(
        photoOwner = photoOwner,
        photo = photo,
        extraPhotos = extraPhotos,
        featuredLiker = featuredLiker,
        requestForCommunicationMessage = requestForCommunicationMessage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Photo,
    ) {
      writer.name("photoOwner")
      PhotoOwner.obj().toJson(writer, customScalarAdapters, value.photoOwner)
      writer.name("photo")
      // Writing uses obj(true) as well, so the photo's __typename and the fragment fields written
      // by Photo1.toJson are collected into a single buffered object before being emitted.
      Photo1.obj(true).toJson(writer, customScalarAdapters, value.photo)
      writer.name("extraPhotos")
      ExtraPhoto.obj(true).list().toJson(writer, customScalarAdapters,
          value.extraPhotos)
      writer.name("featuredLiker")
      // featuredLiker is always written as a JSON boolean, never as null, matching the non-null
      // read side.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.featuredLiker)
      writer.name("requestForCommunicationMessage")
      // When there is no message, JSON null is written under the key, so the key is always
      // present.
      RequestForCommunicationMessage.obj().nullable().toJson(writer,
          customScalarAdapters, value.requestForCommunicationMessage)
    }
  }

  /**
   * Maps the profile of the photo's owner. Of its 19 keys, 14 are required: id, name, gender,
   * deleted, photos, location, verification, vip, interests, dating, compatibility, incognito,
   * travelAtlas and relations. The other five (age, online, teamo, zodiacSign, isPossibleIgnore)
   * may be absent or null.
   */
  object PhotoOwner : Adapter<EncountersQuery.PhotoOwner> {
    /**
     * The index of each name drives the when branches below. For example, the key "zodiacSign"
     * sits at position 13, so selectName returns 13 and branch 13 reads it.
     */
    public val responseNames: List<String> = listOf("id", "name", "gender", "age", "deleted",
        "photos", "location", "verification", "online", "vip", "interests", "dating", "teamo",
        "zodiacSign", "compatibility", "incognito", "isPossibleIgnore", "travelAtlas", "relations")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.PhotoOwner {
      var id: String? = null
      var name:String? = null
      // Gender is the enum imported from the type package. Within this file it has no nested
      // adapter object that could shadow it.
      var gender:Gender? = null
      var age:Int? = null
      var deleted:Boolean? = null
      var photos:EncountersQuery.Photos? = null
      var location:EncountersQuery.Location? = null
      var verification:EncountersQuery.Verification? = null
      var online:EncountersQuery.Online? = null
      var vip:EncountersQuery.Vip? = null
      var interests:EncountersQuery.Interests? = null
      var dating:EncountersQuery.Dating? = null
      var teamo:EncountersQuery.Teamo? = null
      var zodiacSign:ZodiacSign? = null
      var compatibility:Int? = null
      var incognito: Boolean? = null
      var isPossibleIgnore:Boolean? = null
      var travelAtlas:EncountersQuery.TravelAtlas? = null
      var relations:EncountersQuery.Relations? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // id is read as a String through the non-null StringAdapter. It is not a number, even
          // though other identifiers in this query are Int or Long.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Gender_ResponseAdapter is used without nullable(), so a JSON null gender is not
          // accepted here. Only an absent key reaches the check below.
          2 -> gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // age uses NullableIntAdapter, so a hidden or unknown age comes through as null without
          // failing the parse.
          3 -> age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // photos here is an object holding a count, not the list of photos. Its adapter is the
          // Photos object further down.
          5 -> photos = Photos.obj().fromJson(reader, customScalarAdapters)
          6 -> location = Location.obj().fromJson(reader, customScalarAdapters)
          7 -> verification = Verification.obj().fromJson(reader, customScalarAdapters)
          // online is optional as a whole. Inside it, however, Online requires its status key once
          // the object is present.
          8 -> online = Online.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> vip = Vip.obj().fromJson(reader, customScalarAdapters)
          10 -> interests = Interests.obj().fromJson(reader, customScalarAdapters)
          11 -> dating = Dating.obj().fromJson(reader, customScalarAdapters)
          // teamo may be null or absent. When it is present, the Teamo adapter checks none of its
          // keys either.
          12 -> teamo = Teamo.obj().nullable().fromJson(reader, customScalarAdapters)
          // The zodiac sign enum is read through nullable(), so JSON null becomes a Kotlin null
          // instead of an enum constant.
          13 ->
              zodiacSign = ZodiacSign_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // compatibility is required here and read as a non-null Int. Teamo.compatibility reads a
          // key of the same name as nullable, so the two are not interchangeable.
          14 -> compatibility = IntAdapter.fromJson(reader, customScalarAdapters)
          15 -> incognito = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // isPossibleIgnore is a nullable Boolean with no check, so it can be true, false or
          // null.
          16 -> isPossibleIgnore = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // travelAtlas starts the chain TravelAtlas, VisitedCountries, VisitedCountries1, Node1,
          // Country. Every level of that chain requires its key.
          17 -> travelAtlas = TravelAtlas.obj().fromJson(reader, customScalarAdapters)
          // relations is required, but Relations itself checks neither of its two keys.
          18 -> relations = Relations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required checks run in declaration order. If both name and vip are missing, the error
      // names "name", because that check comes first and missingField throws.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (gender == null) {
        missingField(reader, "gender")
      }
      if (deleted == null) {
        missingField(reader, "deleted")
      }
      if (photos == null) {
        missingField(reader, "photos")
      }
      if (location == null) {
        missingField(reader, "location")
      }
      if (verification == null) {
        missingField(reader, "verification")
      }
      if (vip == null) {
        missingField(reader, "vip")
      }
      if (interests == null) {
        missingField(reader, "interests")
      }
      if (dating == null) {
        missingField(reader, "dating")
      }
      if (compatibility == null) {
        missingField(reader, "compatibility")
      }
      if (incognito == null) {
        missingField(reader, "incognito")
      }
      if (travelAtlas == null) {
        missingField(reader, "travelAtlas")
      }
      if (relations == null) {
        missingField(reader, "relations")
      }
      // Every required local is smart-cast to non-null by this point, and the optional ones are
      // passed through as they are, possibly null.
      return EncountersQuery.PhotoOwner(
        id = id,
        name = name,
        gender = gender,
        age = age,
        deleted = deleted,
        photos = photos,
        location = location,
        verification = verification,
        online = online,
        vip = vip,
        interests = interests,
        dating = dating,
        teamo = teamo,
        zodiacSign = zodiacSign,
        compatibility = compatibility,
        incognito = incognito,
        isPossibleIgnore = isPossibleIgnore,
        travelAtlas = travelAtlas,
        relations = relations
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.PhotoOwner,
    ) {
      // The output repeats all 19 keys in responseNames order. Optional values that are null are
      // written as JSON null, not left out.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("gender")
      Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("age")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("photos")
      Photos.obj().toJson(writer, customScalarAdapters, value.photos)
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
      writer.name("verification")
      Verification.obj().toJson(writer, customScalarAdapters, value.verification)
      writer.name("online")
      // online goes through the same nullable wrapper on writing, so a null value becomes JSON
      // null under "online".
      Online.obj().nullable().toJson(writer, customScalarAdapters, value.online)
      writer.name("vip")
      Vip.obj().toJson(writer, customScalarAdapters, value.vip)
      writer.name("interests")
      Interests.obj().toJson(writer, customScalarAdapters, value.interests)
      writer.name("dating")
      Dating.obj().toJson(writer, customScalarAdapters, value.dating)
      writer.name("teamo")
      // teamo mirrors the read side: nullable() writes JSON null when no Teamo object exists.
      Teamo.obj().nullable().toJson(writer, customScalarAdapters, value.teamo)
      writer.name("zodiacSign")
      ZodiacSign_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.zodiacSign)
      writer.name("compatibility")
      // compatibility is written as a plain Int, which is always present, matching the required
      // read.
      IntAdapter.toJson(writer, customScalarAdapters, value.compatibility)
      writer.name("incognito")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.incognito)
      writer.name("isPossibleIgnore")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isPossibleIgnore)
      writer.name("travelAtlas")
      TravelAtlas.obj().toJson(writer, customScalarAdapters, value.travelAtlas)
      writer.name("relations")
      Relations.obj().toJson(writer, customScalarAdapters, value.relations)
    }
  }

  /**
   * Carries only the owner's photosCount. The count is taken from the response as sent, not worked
   * out from any list in this query.
   */
  object Photos : Adapter<EncountersQuery.Photos> {
    public val responseNames: List<String> = listOf("photosCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Photos {
      var photosCount:Int? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // Tracing {"photosCount": 3}: selectName returns 0 and IntAdapter reads 3. The next call
          // returns -1, the loop breaks, and Photos(photosCount = 3) is built.
          0 -> photosCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (photosCount == null) {
        missingField(reader, "photosCount")
      }
      return EncountersQuery.Photos(
        photosCount = photosCount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Photos,
    ) {
      writer.name("photosCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.photosCount)
    }
  }

  /**
   * Location holds a name and a nested Region. Both are required, so a location without a region
   * fails the parse.
   */
  object Location : Adapter<EncountersQuery.Location> {
    public val responseNames: List<String> = listOf("name", "region")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Location {
      var name:String? = null
      var region:EncountersQuery.Region? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // region is a nested object, not a string, and is parsed through Region.obj().
          1 -> region = Region.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (region == null) {
        missingField(reader, "region")
      }
      return EncountersQuery.Location(
        name = name,
        region = region
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Location,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("region")
      Region.obj().toJson(writer, customScalarAdapters, value.region)
    }
  }

  /**
   * Region holds only its required name.
   */
  object Region : Adapter<EncountersQuery.Region> {
    public val responseNames: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Region {
      var name:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return EncountersQuery.Region(
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Region,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Holds two verification flags, both required. A value of false passes the null check, and only
   * an absent key throws.
   */
  object Verification : Adapter<EncountersQuery.Verification> {
    public val responseNames: List<String> = listOf("verifiedPhotos", "verifiedAccount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Verification {
      var verifiedPhotos: Boolean? = null
      var verifiedAccount: Boolean? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> verifiedPhotos = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> verifiedAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (verifiedPhotos == null) {
        missingField(reader, "verifiedPhotos")
      }
      if (verifiedAccount == null) {
        missingField(reader, "verifiedAccount")
      }
      return EncountersQuery.Verification(
        verifiedPhotos = verifiedPhotos,
        verifiedAccount = verifiedAccount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Verification,
    ) {
      writer.name("verifiedPhotos")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedPhotos)
      writer.name("verifiedAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedAccount)
    }
  }

  /**
   * The Online object itself is optional in PhotoOwner, but once it is present its status must be
   * there.
   */
  object Online : Adapter<EncountersQuery.Online> {
    public val responseNames: List<String> = listOf("status")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Online {
      var status:Boolean? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (status == null) {
        missingField(reader, "status")
      }
      return EncountersQuery.Online(
        status = status
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Online,
    ) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Vip holds the single required flag active.
   */
  object Vip : Adapter<EncountersQuery.Vip> {
    public val responseNames: List<String> = listOf("active")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Vip {
      var active:Boolean? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (active == null) {
        missingField(reader, "active")
      }
      return EncountersQuery.Vip(
        active = active
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Vip,
    ) {
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
  }

  /**
   * Combines a nested list wrapper with interestsCount. The count is read from its own key and is
   * not compared with the number of nodes, so the two can differ.
   */
  object Interests : Adapter<EncountersQuery.Interests> {
    public val responseNames: List<String> = listOf("interests", "interestsCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Interests {
      var interests:EncountersQuery.Interests1? = null
      var interestsCount:Int? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // interests here is the Interests1 wrapper object that contains the nodes list, not the
          // list itself.
          0 -> interests = Interests1.obj().fromJson(reader, customScalarAdapters)
          1 -> interestsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (interests == null) {
        missingField(reader, "interests")
      }
      if (interestsCount == null) {
        missingField(reader, "interestsCount")
      }
      return EncountersQuery.Interests(
        interests = interests,
        interestsCount = interestsCount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Interests,
    ) {
      writer.name("interests")
      Interests1.obj().toJson(writer, customScalarAdapters, value.interests)
      writer.name("interestsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.interestsCount)
    }
  }

  /**
   * Interests1 wraps the nodes array. An empty array is accepted and produces an empty list.
   */
  object Interests1 : Adapter<EncountersQuery.Interests1> {
    public val responseNames: List<String> = listOf("nodes")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): EncountersQuery.Interests1 {
      var nodes:List<EncountersQuery.Node> ? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // Each element of nodes is parsed as one Node object.
          0 -> nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (nodes == null) {
        missingField(reader, "nodes")
      }
      return EncountersQuery.Interests1(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Interests1,
    ) {
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * One interest entry. interestId and text are required, while matchMy may be absent or null.
   */
  object Node : Adapter<EncountersQuery.Node> {
    public val responseNames: List<String> = listOf("interestId", "text", "matchMy")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Node {
      var interestId: Int? = null
      var text:String? = null
      var matchMy:Boolean? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> interestId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // matchMy is a nullable Boolean, so an entry with no match information parses with
          // matchMy set to null.
          2 -> matchMy = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (interestId == null) {
        missingField(reader, "interestId")
      }
      if (text == null) {
        missingField(reader, "text")
      }
      return EncountersQuery.Node(
        interestId = interestId,
        text = text,
        matchMy = matchMy
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Node,
    ) {
      writer.name("interestId")
      IntAdapter.toJson(writer, customScalarAdapters, value.interestId)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("matchMy")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.matchMy)
    }
  }

  /**
   * Holds the dating answers of the owner. Of 16 keys only aboutMe, lookFor and lookForAge are
   * required. Every other field tolerates null or absence, with most enums read through
   * nullable().
   */
  object Dating : Adapter<EncountersQuery.Dating> {
    public val responseNames: List<String> = listOf("aboutMe", "datingGoals", "alcohol",
        "appearance", "children", "constitution", "education", "height", "homeStatus",
        "knownLanguages", "lookFor", "lookForAge", "materialStatus", "orientation", "smoking",
        "weight")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Dating {
      var aboutMe:String? = null
      var datingGoals:List<ru.lorrevio.client.api.ql.type.DatingGoals>? = null
      var alcohol:AlcoholAttitude? = null
      // Appearance is written with its full package here because, inside this object, the simple
      // name would resolve to the nested Appearance adapter declared below. Constitution,
      // Education, HomeStatus, MaterialStatus and Orientation collide in the same way.
      var appearance:ru.lorrevio.client.api.ql.type.Appearance? = null
      var children:Children? = null
      var constitution:ru.lorrevio.client.api.ql.type.Constitution? = null
      var education:ru.lorrevio.client.api.ql.type.Education? = null
      var height:Int? = null
      var homeStatus:ru.lorrevio.client.api.ql.type.HomeStatus? = null
      // knownLanguages is typed as a list of Any?, so its elements carry whatever JSON values
      // arrive, without conversion to a model type.
      var knownLanguages:List<Any?>? = null
      var lookFor:List<ru.lorrevio.client.api.ql.type.LookFor>? = null
      var lookForAge:EncountersQuery.LookForAge? = null
      var materialStatus:ru.lorrevio.client.api.ql.type.MaterialStatus? = null
      var orientation:ru.lorrevio.client.api.ql.type.Orientation? = null
      var smoking:SmokingAttitude? = null
      var weight:Int? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // aboutMe is required and non-null. An empty string is accepted, and only a missing key
          // or JSON null fails.
          0 -> aboutMe = StringAdapter.fromJson(reader, customScalarAdapters)
          // Because the order is list() then nullable(), the whole list may be null. Each element
          // inside it must still be a non-null DatingGoals enum value.
          1 -> datingGoals =
              DatingGoals_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 ->
              alcohol = AlcoholAttitude_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 ->
              appearance = Appearance_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 ->
              children = Children_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 ->
              constitution = Constitution_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          6 -> education = Education_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // height uses NullableIntAdapter, so an unset height becomes null instead of a number
          // such as 0.
          7 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> homeStatus =
              HomeStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter reads each element as a plain Kotlin value (string, number,
          // boolean, map, list or null). DatingProfile.knownLanguages, by contrast, is parsed into
          // KnownLanguage objects.
          9 -> knownLanguages = NullableAnyAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // lookFor uses list() without nullable(), so a JSON null array is not accepted here.
          // Together with the check below, this makes it a required non-null list of LookFor
          // enums.
          10 -> lookFor = LookFor_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          // lookForAge is a required object with from and to bounds, parsed by LookForAge.
          11 -> lookForAge = LookForAge.obj().fromJson(reader, customScalarAdapters)
          12 -> materialStatus =
              MaterialStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          13 -> orientation =
              Orientation_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          14 -> smoking = SmokingAttitude_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // weight, like height, is a nullable Int with no check.
          15 -> weight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only three fields are checked, since all the others are declared nullable and may
      // legitimately stay null.
      if (aboutMe == null) {
        missingField(reader, "aboutMe")
      }
      if (lookFor == null) {
        missingField(reader, "lookFor")
      }
      if (lookForAge == null) {
        missingField(reader, "lookForAge")
      }
      return EncountersQuery.Dating(
        aboutMe = aboutMe,
        datingGoals = datingGoals,
        alcohol = alcohol,
        appearance = appearance,
        children = children,
        constitution = constitution,
        education = education,
        height = height,
        homeStatus = homeStatus,
        knownLanguages = knownLanguages,
        lookFor = lookFor,
        lookForAge = lookForAge,
        materialStatus = materialStatus,
        orientation = orientation,
        smoking = smoking,
        weight = weight
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Dating,
    ) {
      writer.name("aboutMe")
      StringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
      writer.name("datingGoals")
      // Writing mirrors reading: a null datingGoals list is emitted as JSON null, and a non-null
      // list as an array of enum values.
      DatingGoals_ResponseAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.datingGoals)
      writer.name("alcohol")
      AlcoholAttitude_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.alcohol)
      writer.name("appearance")
      Appearance_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.appearance)
      writer.name("children")
      Children_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.children)
      writer.name("constitution")
      Constitution_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.constitution)
      writer.name("education")
      Education_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.education)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("homeStatus")
      HomeStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.homeStatus)
      writer.name("knownLanguages")
      // knownLanguages is written back as an array of untyped values through NullableAnyAdapter,
      // or as JSON null.
      NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.knownLanguages)
      writer.name("lookFor")
      // lookFor is always written as an array, never as null, matching its required read.
      LookFor_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.lookFor)
      writer.name("lookForAge")
      LookForAge.obj().toJson(writer, customScalarAdapters, value.lookForAge)
      writer.name("materialStatus")
      MaterialStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.materialStatus)
      writer.name("orientation")
      Orientation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.orientation)
      writer.name("smoking")
      SmokingAttitude_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.smoking)
      writer.name("weight")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.weight)
    }
  }

  /**
   * Holds an age range with two required Int bounds. The values are stored exactly as sent, so
   * {"from": 18, "to": 30} gives LookForAge(from = 18, to = 30).
   */
  object LookForAge : Adapter<EncountersQuery.LookForAge> {
    public val responseNames: List<String> = listOf("from", "to")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.LookForAge {
      var from: Int? = null
      var to: Int? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> from = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> to = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (from == null) {
        missingField(reader, "from")
      }
      if (to == null) {
        missingField(reader, "to")
      }
      return EncountersQuery.LookForAge(
        from = from,
        to = to
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.LookForAge,
    ) {
      writer.name("from")
      IntAdapter.toJson(writer, customScalarAdapters, value.from)
      writer.name("to")
      IntAdapter.toJson(writer, customScalarAdapters, value.to)
    }
  }

  /**
   * Every Teamo field is optional: nothing is checked after the loop.
   */
  object Teamo : Adapter<EncountersQuery.Teamo> {
    public val responseNames: List<String> = listOf("compatibility", "surveyResult")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Teamo {
      var compatibility:Int? = null
      var surveyResult:List<EncountersQuery.SurveyResult>? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // This compatibility is a nullable Int, unlike the required compatibility on PhotoOwner.
          0 -> compatibility = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // surveyResult may be null as a whole. When it is an array, each element must be a full
          // SurveyResult object.
          1 ->
              surveyResult = SurveyResult.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // With no required checks, an empty object {} still produces Teamo(compatibility = null,
      // surveyResult = null).
      return EncountersQuery.Teamo(
        compatibility = compatibility,
        surveyResult = surveyResult
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Teamo,
    ) {
      writer.name("compatibility")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.compatibility)
      writer.name("surveyResult")
      SurveyResult.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.surveyResult)
    }
  }

  /**
   * One survey entry. All four keys (id, title, description, points) are required, so a partial
   * entry fails the parse.
   */
  object SurveyResult : Adapter<EncountersQuery.SurveyResult> {
    public val responseNames: List<String> = listOf("id", "title", "description", "points")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.SurveyResult {
      var id: Int? = null
      var title:String? = null
      var description:String? = null
      var points:Int? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // id here is an Int, unlike PhotoOwner.id, which is a String.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> points = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (description == null) {
        missingField(reader, "description")
      }
      if (points == null) {
        missingField(reader, "points")
      }
      return EncountersQuery.SurveyResult(
        id = id,
        title = title,
        description = description,
        points = points
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.SurveyResult,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
    }
  }

  /**
   * TravelAtlas is the first level of the visited-countries path. The JSON nests as
   * travelAtlas.visitedCountries.visitedCountries.nodes[i].country.
   */
  object TravelAtlas : Adapter<EncountersQuery.TravelAtlas> {
    public val responseNames: List<String> = listOf("visitedCountries")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.TravelAtlas {
      var visitedCountries:EncountersQuery.VisitedCountries? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> visitedCountries =
              VisitedCountries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (visitedCountries == null) {
        missingField(reader, "visitedCountries")
      }
      return EncountersQuery.TravelAtlas(
        visitedCountries = visitedCountries
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.TravelAtlas,
    ) {
      writer.name("visitedCountries")
      VisitedCountries.obj().toJson(writer, customScalarAdapters, value.visitedCountries)
    }
  }

  /**
   * The key "visitedCountries" appears at two consecutive levels. This adapter reads the inner
   * occurrence and passes it to VisitedCountries1, while TravelAtlas reads the outer one.
   */
  object VisitedCountries : Adapter<EncountersQuery.VisitedCountries> {
    public val responseNames: List<String> = listOf("visitedCountries")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.VisitedCountries {
      var visitedCountries:EncountersQuery.VisitedCountries1? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> visitedCountries =
              VisitedCountries1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (visitedCountries == null) {
        missingField(reader, "visitedCountries")
      }
      return EncountersQuery.VisitedCountries(
        visitedCountries = visitedCountries
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.VisitedCountries,
    ) {
      writer.name("visitedCountries")
      VisitedCountries1.obj().toJson(writer, customScalarAdapters,
          value.visitedCountries)
    }
  }

  /**
   * VisitedCountries1 wraps the required nodes array of visited-country entries.
   */
  object VisitedCountries1 : Adapter<EncountersQuery.VisitedCountries1> {
    public val responseNames: List<String> = listOf("nodes")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): EncountersQuery.VisitedCountries1 {
      var nodes:List<EncountersQuery.Node1> ? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // Each node is parsed by Node1, and an empty array yields an empty list.
          0 -> nodes = Node1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (nodes == null) {
        missingField(reader, "nodes")
      }
      return EncountersQuery.VisitedCountries1(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.VisitedCountries1,
    ) {
      writer.name("nodes")
      Node1.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Node1 only wraps a required Country object.
   */
  object Node1 : Adapter<EncountersQuery.Node1> {
    public val responseNames: List<String> = listOf("country")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Node1 {
      var country:EncountersQuery.Country? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> country = Country.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (country == null) {
        missingField(reader, "country")
      }
      return EncountersQuery.Node1(
        country = country
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Node1,
    ) {
      writer.name("country")
      Country.obj().toJson(writer, customScalarAdapters, value.country)
    }
  }

  /**
   * Country holds three required strings: code, isoCode and name. They are read independently, and
   * nothing cross-checks them.
   */
  object Country : Adapter<EncountersQuery.Country> {
    public val responseNames: List<String> = listOf("code", "isoCode", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Country {
      var code:String? = null
      var isoCode:String? = null
      var name:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isoCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (code == null) {
        missingField(reader, "code")
      }
      if (isoCode == null) {
        missingField(reader, "isoCode")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return EncountersQuery.Country(
        code = code,
        isoCode = isoCode,
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Country,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("isoCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.isoCode)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * ExtraPhoto reads the same JSON object twice: once for __typename and once through the shared
   * photo fragment adapter. The second pass relies on the buffered reader that obj(true) supplies
   * in Photo.
   */
  object ExtraPhoto : Adapter<EncountersQuery.ExtraPhoto> {
    public val responseNames: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.ExtraPhoto {
      var __typename:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // In this first pass only __typename matches. Every other key, including those the
          // fragment needs, is skipped by selectName.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() moves the reader back to the start of the current object so that the fragment can
      // see all of its keys. It needs the buffered reader created by obj(true), and with an
      // unbuffered reader this step cannot work.
      reader.rewind()
      // The fragment adapter is called without obj(), because the reader is already inside the
      // object. It picks its own keys from the rewound object.
      val photo = PhotoImpl_ResponseAdapter.Photo.fromJson(reader, customScalarAdapters)
      // The __typename check runs only after the fragment has parsed, so a fragment parse error
      // surfaces before a missing __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return EncountersQuery.ExtraPhoto(
        __typename = __typename,
        photo = photo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.ExtraPhoto,
    ) {
      // __typename is written first. The fragment then writes its fields into the same open
      // object, since no obj() call starts a new one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PhotoImpl_ResponseAdapter.Photo.toJson(writer, customScalarAdapters, value.photo)
    }
  }

  /**
   * Photo1 follows the same two-pass pattern as ExtraPhoto for the single main photo of an entry.
   * It relies on Photo reading it through obj(true).
   */
  object Photo1 : Adapter<EncountersQuery.Photo1> {
    public val responseNames: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Photo1 {
      var __typename:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in ExtraPhoto, this rewind is valid only because the reader given to this adapter is
      // the buffered one.
      reader.rewind()
      val photo = PhotoImpl_ResponseAdapter.Photo.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return EncountersQuery.Photo1(
        __typename = __typename,
        photo = photo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Photo1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat into the current object next to __typename, not
      // nested under a key.
      PhotoImpl_ResponseAdapter.Photo.toJson(writer, customScalarAdapters, value.photo)
    }
  }

  /**
   * The message object is optional in Photo, but once present its text is required.
   */
  object RequestForCommunicationMessage : Adapter<EncountersQuery.RequestForCommunicationMessage> {
    public val responseNames: List<String> = listOf("text")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.RequestForCommunicationMessage {
      var text:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (text == null) {
        missingField(reader, "text")
      }
      return EncountersQuery.RequestForCommunicationMessage(
        text = text
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.RequestForCommunicationMessage,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Ui carries only the required glossary, the second top-level branch of Data.
   */
  object Ui : Adapter<EncountersQuery.Ui> {
    public val responseNames: List<String> = listOf("glossary")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Ui {
      var glossary:EncountersQuery.Glossary? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> glossary = Glossary.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (glossary == null) {
        missingField(reader, "glossary")
      }
      return EncountersQuery.Ui(
        glossary = glossary
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Ui,
    ) {
      writer.name("glossary")
      Glossary.obj().toJson(writer, customScalarAdapters, value.glossary)
    }
  }

  /**
   * Glossary holds the required datingProfile object of labelled value lists.
   */
  object Glossary : Adapter<EncountersQuery.Glossary> {
    public val responseNames: List<String> = listOf("datingProfile")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Glossary {
      var datingProfile:EncountersQuery.DatingProfile? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> datingProfile = DatingProfile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (datingProfile == null) {
        missingField(reader, "datingProfile")
      }
      return EncountersQuery.Glossary(
        datingProfile = datingProfile
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Glossary,
    ) {
      writer.name("datingProfile")
      DatingProfile.obj().toJson(writer, customScalarAdapters, value.datingProfile)
    }
  }

  /**
   * Holds eleven lists of value/lexeme entries, one per profile attribute, and all eleven are
   * required. Each list element uses one of the four-field adapters below, whose fields are all
   * nullable.
   */
  object DatingProfile : Adapter<EncountersQuery.DatingProfile> {
    /**
     * This list is ordered differently from Dating's names. The indices are local to this adapter,
     * so for example "datingGoals" is branch 4 here but branch 1 in Dating.
     */
    public val responseNames: List<String> = listOf("alcohol", "appearance", "children",
        "constitution", "datingGoals", "education", "homeStatus", "knownLanguages", "materialStatus",
        "orientation", "smoking")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.DatingProfile {
      var alcohol:List<EncountersQuery.Alcohol>? = null
      var appearance:List<EncountersQuery.Appearance>? = null
      var children:List<EncountersQuery.Child>? = null
      var constitution:List<EncountersQuery.Constitution>? = null
      var datingGoals:List<EncountersQuery.DatingGoal>? = null
      var education:List<EncountersQuery.Education>? = null
      var homeStatus:List<EncountersQuery.HomeStatus>? = null
      var knownLanguages:List<EncountersQuery.KnownLanguage>? = null
      var materialStatus:List<EncountersQuery.MaterialStatus>? = null
      var orientation:List<EncountersQuery.Orientation>? = null
      var smoking:List<EncountersQuery.Smoking>? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // Each attribute key holds an array of objects. An empty array passes the required
          // check, and a JSON null array fails.
          0 ->
              alcohol =
              Alcohol.obj().list().fromJson(reader, customScalarAdapters)
          1 ->
              appearance =
              Appearance.obj().list().fromJson(reader, customScalarAdapters)
          2 ->
              children =
              Child.obj().list().fromJson(reader, customScalarAdapters)
          3 ->
              constitution =
              Constitution.obj().list().fromJson(reader, customScalarAdapters)
          4 ->
              datingGoals =
              DatingGoal.obj().list().fromJson(reader, customScalarAdapters)
          5 ->
              education =
              Education.obj().list().fromJson(reader, customScalarAdapters)
          6 ->
              homeStatus =
              HomeStatus.obj().list().fromJson(reader, customScalarAdapters)
          7 ->
              knownLanguages =
              KnownLanguage.obj().list().fromJson(reader, customScalarAdapters)
          8 ->
              materialStatus =
              MaterialStatus.obj().list().fromJson(reader, customScalarAdapters)
          9 ->
              orientation =
              Orientation.obj().list().fromJson(reader, customScalarAdapters)
          10 ->
              smoking =
              Smoking.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key fails, but an empty list does not. For example, "smoking": [] gives an empty
      // smoking list.
      if (alcohol == null) {
        missingField(reader, "alcohol")
      }
      if (appearance == null) {
        missingField(reader, "appearance")
      }
      if (children == null) {
        missingField(reader, "children")
      }
      if (constitution == null) {
        missingField(reader, "constitution")
      }
      if (datingGoals == null) {
        missingField(reader, "datingGoals")
      }
      if (education == null) {
        missingField(reader, "education")
      }
      if (homeStatus == null) {
        missingField(reader, "homeStatus")
      }
      if (knownLanguages == null) {
        missingField(reader, "knownLanguages")
      }
      if (materialStatus == null) {
        missingField(reader, "materialStatus")
      }
      if (orientation == null) {
        missingField(reader, "orientation")
      }
      if (smoking == null) {
        missingField(reader, "smoking")
      }
      return EncountersQuery.DatingProfile(
        alcohol = alcohol,
        appearance = appearance,
        children = children,
        constitution = constitution,
        datingGoals = datingGoals,
        education = education,
        homeStatus = homeStatus,
        knownLanguages = knownLanguages,
        materialStatus = materialStatus,
        orientation = orientation,
        smoking = smoking
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.DatingProfile,
    ) {
      // Lists are written in the same order as responseNames, each as an array of four-key
      // objects.
      writer.name("alcohol")
      Alcohol.obj().list().toJson(writer, customScalarAdapters, value.alcohol)
      writer.name("appearance")
      Appearance.obj().list().toJson(writer, customScalarAdapters,
          value.appearance)
      writer.name("children")
      Child.obj().list().toJson(writer, customScalarAdapters, value.children)
      writer.name("constitution")
      Constitution.obj().list().toJson(writer, customScalarAdapters,
          value.constitution)
      writer.name("datingGoals")
      DatingGoal.obj().list().toJson(writer, customScalarAdapters,
          value.datingGoals)
      writer.name("education")
      Education.obj().list().toJson(writer, customScalarAdapters,
          value.education)
      writer.name("homeStatus")
      HomeStatus.obj().list().toJson(writer, customScalarAdapters,
          value.homeStatus)
      writer.name("knownLanguages")
      KnownLanguage.obj().list().toJson(writer, customScalarAdapters,
          value.knownLanguages)
      writer.name("materialStatus")
      MaterialStatus.obj().list().toJson(writer, customScalarAdapters,
          value.materialStatus)
      writer.name("orientation")
      Orientation.obj().list().toJson(writer, customScalarAdapters,
          value.orientation)
      writer.name("smoking")
      Smoking.obj().list().toJson(writer, customScalarAdapters, value.smoking)
    }
  }

  /**
   * Child is the element type of the children list in DatingProfile. All four fields are nullable
   * strings with no checks, so {} parses to Child(null, null, null, null).
   */
  object Child : Adapter<EncountersQuery.Child> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Child {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // NullableStringAdapter accepts either a string or JSON null for each of the four keys.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EncountersQuery.Child(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Child,
    ) {
      // All four keys are always written, with null values emitted as JSON null.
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
   * DatingGoal is the element type of DatingProfile.datingGoals. It is distinct from the
   * DatingGoals enum that Dating.datingGoals holds.
   */
  object DatingGoal : Adapter<EncountersQuery.DatingGoal> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.DatingGoal {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Like every four-field entry here, DatingGoal is built from whatever strings arrived, with
      // absent keys left null.
      return EncountersQuery.DatingGoal(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.DatingGoal,
    ) {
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
   * Education is the element type of DatingProfile.education, whereas Dating.education holds a
   * single Education enum from the type package.
   */
  object Education : Adapter<EncountersQuery.Education> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Education {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so a partially filled entry still parses.
      return EncountersQuery.Education(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Education,
    ) {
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
   * HomeStatus is the element type of DatingProfile.homeStatus. Its name shadows the imported
   * HomeStatus enum inside this object.
   */
  object HomeStatus : Adapter<EncountersQuery.HomeStatus> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.HomeStatus {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EncountersQuery.HomeStatus(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.HomeStatus,
    ) {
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
   * KnownLanguage entries make up DatingProfile.knownLanguages. They are typed objects, unlike the
   * untyped Any? list that Dating.knownLanguages holds.
   */
  object KnownLanguage : Adapter<EncountersQuery.KnownLanguage> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.KnownLanguage {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EncountersQuery.KnownLanguage(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.KnownLanguage,
    ) {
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
   * MaterialStatus is the element type of DatingProfile.materialStatus, with the same four
   * nullable strings as the other entries.
   */
  object MaterialStatus : Adapter<EncountersQuery.MaterialStatus> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.MaterialStatus {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EncountersQuery.MaterialStatus(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.MaterialStatus,
    ) {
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
   * Orientation is the element type of DatingProfile.orientation, and Dating.orientation uses the
   * enum of the same name.
   */
  object Orientation : Adapter<EncountersQuery.Orientation> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Orientation {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EncountersQuery.Orientation(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Orientation,
    ) {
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
   * Smoking entries fill DatingProfile.smoking. Dating.smoking instead carries a single
   * SmokingAttitude enum.
   */
  object Smoking : Adapter<EncountersQuery.Smoking> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Smoking {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EncountersQuery.Smoking(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Smoking,
    ) {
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
   * Alcohol entries fill DatingProfile.alcohol. Dating.alcohol holds one AlcoholAttitude enum
   * value.
   */
  object Alcohol : Adapter<EncountersQuery.Alcohol> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Alcohol {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EncountersQuery.Alcohol(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Alcohol,
    ) {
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
   * Constitution is the element type of DatingProfile.constitution. Inside this object, the simple
   * name shadows the type-package enum of the same name.
   */
  object Constitution : Adapter<EncountersQuery.Constitution> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Constitution {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EncountersQuery.Constitution(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Constitution,
    ) {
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
   * Appearance is the element type of DatingProfile.appearance and follows the same shape as the
   * other four-field entries.
   */
  object Appearance : Adapter<EncountersQuery.Appearance> {
    public val responseNames: List<String> = listOf("value", "lexeme", "maleLexeme", "femaleLexeme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Appearance {
      var value:String? = null
      var lexeme:String? = null
      var maleLexeme:String? = null
      var femaleLexeme:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lexeme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> femaleLexeme =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with the other entries, no field is checked, and the object is built even when every
      // value is null.
      return EncountersQuery.Appearance(
        value = value,
        lexeme = lexeme,
        maleLexeme = maleLexeme,
        femaleLexeme = femaleLexeme
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Appearance,
    ) {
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
   * Relations holds two optional sub-objects and checks neither. An empty object yields
   * Relations(distance = null, contact = null).
   */
  object Relations : Adapter<EncountersQuery.Relations> {
    public val responseNames: List<String> = listOf("distance", "contact")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Relations {
      var distance:EncountersQuery.Distance? = null
      var contact:EncountersQuery.Contact? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          // distance may be null or absent. When present, Distance requires its text.
          0 -> distance =
              Distance.obj().nullable().fromJson(reader, customScalarAdapters)
          // contact may be null or absent. When present, Contact requires favoriteByThem.
          1 -> contact =
              Contact.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EncountersQuery.Relations(
        distance = distance,
        contact = contact
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Relations,
    ) {
      writer.name("distance")
      Distance.obj().nullable().toJson(writer, customScalarAdapters,
          value.distance)
      writer.name("contact")
      Contact.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
    }
  }

  /**
   * Contact holds the single required flag favoriteByThem, and false counts as present.
   */
  object Contact : Adapter<EncountersQuery.Contact> {
    public val responseNames: List<String> = listOf("favoriteByThem")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Contact {
      var favoriteByThem:Boolean? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> favoriteByThem = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (favoriteByThem == null) {
        missingField(reader, "favoriteByThem")
      }
      return EncountersQuery.Contact(
        favoriteByThem = favoriteByThem
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Contact,
    ) {
      writer.name("favoriteByThem")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favoriteByThem)
    }
  }

  /**
   * Distance carries the distance as the required string text, not as a number. It is stored as
   * received.
   */
  object Distance : Adapter<EncountersQuery.Distance> {
    public val responseNames: List<String> = listOf("text")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EncountersQuery.Distance {
      var text:String? = null
      while(true) {
        when(reader.selectName(responseNames)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (text == null) {
        missingField(reader, "text")
      }
      return EncountersQuery.Distance(
        text = text
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EncountersQuery.Distance,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
