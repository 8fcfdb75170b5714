/*
 * Converts the JSON response of ProfileVipPresentQuery to and from its Kotlin model classes, with
 * one adapter object per nested object: Data → User → Vip → PresentVip → Presenter, which branches
 * into Photos → Default → Urls, Location → City, Online and Verification. Each fromJson collects
 * field values into local nullable variables while the reader walks one object, then checks the
 * required ones and builds the model. Each toJson writes the same names in RESPONSE_NAMES order.
 * Nested adapters are always reached through obj(), which opens and closes the JSON object around
 * them, so they must not be called bare on a reader positioned before an object.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.ProfileVipPresentQuery
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.adapter.Gender_ResponseAdapter

/**
 * Groups the per-object adapters; the objects hold no mutable state, so one instance serves all
 * calls.
 */
object ProfileVipPresentQuery_ResponseAdapter {
  /**
   * Root adapter; its field is the one value in the response allowed to be absent without an
   * error.
   */
  object Data : Adapter<ProfileVipPresentQuery.Data> {
    /**
     * Index positions here are the ones the when branches below match on, so reordering this list
     * without renumbering the branches would store values in the wrong variable.
     */
    val RESPONSE_NAMES = listOf(
      "user"
    )

    /**
     * Example: {"user":{"id":"a","deleted":false,"vip":{"active":true,"presentVip":null}}} yields
     * Data(user=User(id="a", deleted=false, vip=Vip(active=true, presentVip=null))).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.Data {
      // Stays null if the key never appears, and there is no missingField check, so an absent user
      // gives Data(user = null) rather than an error.
      var user: ProfileVipPresentQuery.User? = null
      // Reads keys until selectName returns a result that is not an index of RESPONSE_NAMES, which
      // ends the object; a key seen twice simply overwrites the earlier value.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null become a null user, and obj() enters the object before
          // User.fromJson reads its fields.
          0 -> user = User.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProfileVipPresentQuery.Data(
        user = user
      )
    }

    /**
     * Writes only the name/value pairs; the surrounding begin and end of the object are left to
     * the caller or the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.Data) {
      writer.name("user")
      // A null user is written as JSON null through the nullable() wrapper.
      User.obj()
          .nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * All three fields are required; vip is read without nullable(), so it expects an object rather
   * than null.
   */
  object User : Adapter<ProfileVipPresentQuery.User> {
    val RESPONSE_NAMES = listOf(
      "id",
      "deleted",
      "vip"
    )

    /**
     * On the missing-field checks, id is tested before deleted and vip, so when several are absent
     * the error names id first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.User {
      var id: String? = null
      var deleted: Boolean? = null
      var vip: ProfileVipPresentQuery.Vip? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Vip.obj() enters the nested object, lets Vip.fromJson read its fields, and leaves it,
          // so the reader is back in this object for the next key.
          2 -> vip = Vip.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so these checks stop the parse before a model with a null required
      // field can be built.
      if (id == null) {
        missingField(reader, "id")
      }
      if (deleted == null) {
        missingField(reader, "deleted")
      }
      if (vip == null) {
        missingField(reader, "vip")
      }
      return ProfileVipPresentQuery.User(
        id = id,
        deleted = deleted,
        vip = vip
      )
    }

    /**
     * Writes the keys in the same order as RESPONSE_NAMES, so a value written here can be read
     * back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.User) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("vip")
      Vip.obj().toJson(writer, customScalarAdapters, value.vip)
    }
  }

  /**
   * active is required; presentVip may be absent or null.
   */
  object Vip : Adapter<ProfileVipPresentQuery.Vip> {
    val RESPONSE_NAMES = listOf(
      "active",
      "presentVip"
    )

    /**
     * Example: {"active":false} yields Vip(active=false, presentVip=null); {"presentVip":null}
     * alone fails on the active check.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.Vip {
      var active: Boolean? = null
      var presentVip: ru.lorrevio.client.api.ql.ProfileVipPresentQuery.PresentVip? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike User.vip, this nested object is wrapped in nullable(), so JSON null here is a
          // valid value.
          1 -> presentVip = PresentVip.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // presentVip has no matching check, which is what makes it optional while active is not.
      if (active == null) {
        missingField(reader, "active")
      }
      return ProfileVipPresentQuery.Vip(
        active = active,
        presentVip = presentVip
      )
    }

    /**
     * A null presentVip is written as JSON null, so a written Vip always carries both keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.Vip) {
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("presentVip")
      PresentVip.obj()
          .nullable().toJson(writer, customScalarAdapters, value.presentVip)
    }
  }

  /**
   * days and hidden are required; presenter may be absent or null.
   */
  object PresentVip : Adapter<ProfileVipPresentQuery.PresentVip> {
    val RESPONSE_NAMES = listOf(
      "days",
      "hidden",
      "presenter"
    )

    /**
     * days goes through IntAdapter, which reads a JSON number as Int; a missing days key fails
     * below rather than defaulting to zero.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.ProfileVipPresentQuery.PresentVip {
      var days: Int? = null
      var hidden: Boolean? = null
      var presenter: ProfileVipPresentQuery.Presenter? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> days = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // presenter may be JSON null; in that case the result holds presenter = null.
          2 -> presenter = Presenter.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only days and hidden are checked; presenter is left out of these checks on purpose, as its
      // adapter is nullable.
      if (days == null) {
        missingField(reader, "days")
      }
      if (hidden == null) {
        missingField(reader, "hidden")
      }
      return ru.lorrevio.client.api.ql.ProfileVipPresentQuery.PresentVip(
        days = days,
        hidden = hidden,
        presenter = presenter
      )
    }

    /**
     * Key order matches RESPONSE_NAMES, so fromJson can read this output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ru.lorrevio.client.api.ql.ProfileVipPresentQuery.PresentVip) {
      writer.name("days")
      IntAdapter.toJson(writer, customScalarAdapters, value.days)
      writer.name("hidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
      writer.name("presenter")
      Presenter.obj()
          .nullable().toJson(writer, customScalarAdapters, value.presenter)
    }
  }

  /**
   * The widest object in the response; seven of its nine fields are required, while age and online
   * may be null.
   */
  object Presenter : Adapter<ProfileVipPresentQuery.Presenter> {
    val RESPONSE_NAMES = listOf(
      "id",
      "name",
      "age",
      "photos",
      "location",
      "online",
      "verification",
      "gender",
      "deleted"
    )

    /**
     * Each key is read by the adapter matching its type: scalar adapters for strings, ints and
     * booleans, obj() for nested objects, and the Gender adapter for gender.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.Presenter {
      var id: String? = null
      var name: String? = null
      var age: Int? = null
      var photos: ProfileVipPresentQuery.Photos? = null
      var location: ProfileVipPresentQuery.Location? = null
      var online: ProfileVipPresentQuery.Online? = null
      var verification: ProfileVipPresentQuery.Verification? = null
      var gender: Gender? = null
      var deleted: Boolean? = null
      // As in the other loops, a key not in RESPONSE_NAMES does not land in any variable, and the
      // loop ends when the object has no more matching names.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts JSON null, and age has no missing-field check below, so
          // absent or null age both give age = null.
          2 -> age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> photos = Photos.obj().fromJson(reader, customScalarAdapters)
          4 -> location = Location.obj().fromJson(reader, customScalarAdapters)
          // online is the only nested object here wrapped in nullable(); photos, location and
          // verification must be objects.
          5 -> online = Online.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> verification = Verification.obj().fromJson(reader, customScalarAdapters)
          // Gender_ResponseAdapter turns the JSON value into the Gender type; its mapping lives in
          // that adapter.
          7 -> gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Checks run in declaration order (id, name, photos, location, verification, gender,
      // deleted), and the first null one raises the error.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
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
      if (gender == null) {
        missingField(reader, "gender")
      }
      if (deleted == null) {
        missingField(reader, "deleted")
      }
      return ProfileVipPresentQuery.Presenter(
        id = id,
        name = name,
        age = age,
        photos = photos,
        location = location,
        online = online,
        verification = verification,
        gender = gender,
        deleted = deleted
      )
    }

    /**
     * Writes all nine keys, including age and online even when they are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.Presenter) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("age")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("photos")
      Photos.obj().toJson(writer, customScalarAdapters, value.photos)
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
      writer.name("online")
      // nullable() writes JSON null when online is null; without it a null online could not be
      // written.
      Online.obj().nullable().toJson(writer, customScalarAdapters, value.online)
      writer.name("verification")
      Verification.obj().toJson(writer, customScalarAdapters, value.verification)
      writer.name("gender")
      Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }
  }

  /**
   * default is optional; a Photos with no default key still parses.
   */
  object Photos : Adapter<ProfileVipPresentQuery.Photos> {
    val RESPONSE_NAMES = listOf(
      "default"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.Photos {
      var default: ProfileVipPresentQuery.Default? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Absent or JSON null default both give default = null, since there is no check after
          // the loop.
          0 -> default = Default.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProfileVipPresentQuery.Photos(
        default = default
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.Photos) {
      writer.name("default")
      Default.obj()
          .nullable().toJson(writer, customScalarAdapters, value.default)
    }
  }

  /**
   * city is required and must be an object.
   */
  object Location : Adapter<ProfileVipPresentQuery.Location> {
    val RESPONSE_NAMES = listOf(
      "city"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.Location {
      var city: ProfileVipPresentQuery.City? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // City.obj() without nullable(), so a JSON null city is not turned into a null value.
          0 -> city = City.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (city == null) {
        missingField(reader, "city")
      }
      return ProfileVipPresentQuery.Location(
        city = city
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.Location) {
      writer.name("city")
      City.obj().toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * urls is required; it is the object holding the photo address strings.
   */
  object Default : Adapter<ProfileVipPresentQuery.Default> {
    val RESPONSE_NAMES = listOf(
      "urls"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.Default {
      var urls: ProfileVipPresentQuery.Urls? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Urls.obj() enters the urls object so Urls.fromJson reads squareSmall from inside it.
          0 -> urls = Urls.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (urls == null) {
        missingField(reader, "urls")
      }
      return ProfileVipPresentQuery.Default(
        urls = urls
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.Default) {
      writer.name("urls")
      Urls.obj().toJson(writer, customScalarAdapters, value.urls)
    }
  }

  /**
   * squareSmall is required and read as a plain string.
   */
  object Urls : Adapter<ProfileVipPresentQuery.Urls> {
    val RESPONSE_NAMES = listOf(
      "squareSmall"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.Urls {
      var squareSmall: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> squareSmall = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent squareSmall stops the whole parse, even though the enclosing default may itself
      // be null.
      if (squareSmall == null) {
        missingField(reader, "squareSmall")
      }
      return ProfileVipPresentQuery.Urls(
        squareSmall = squareSmall
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.Urls) {
      writer.name("squareSmall")
      StringAdapter.toJson(writer, customScalarAdapters, value.squareSmall)
    }
  }

  /**
   * Used for Presenter.online; status is required whenever the online object is present.
   */
  object Online : Adapter<ProfileVipPresentQuery.Online> {
    val RESPONSE_NAMES = listOf(
      "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.Online {
      var status: Boolean? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Example: {"status":true} yields Online(status=true); {} fails here, while a null online in
      // Presenter never reaches this adapter.
      if (status == null) {
        missingField(reader, "status")
      }
      return ProfileVipPresentQuery.Online(
        status = status
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.Online) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * verifiedPhotos is required; the object itself is also required in Presenter.
   */
  object Verification : Adapter<ProfileVipPresentQuery.Verification> {
    val RESPONSE_NAMES = listOf(
      "verifiedPhotos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.Verification {
      var verifiedPhotos: Boolean? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> verifiedPhotos = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A null or absent verifiedPhotos ends the parse with an error naming this field.
      if (verifiedPhotos == null) {
        missingField(reader, "verifiedPhotos")
      }
      return ProfileVipPresentQuery.Verification(
        verifiedPhotos = verifiedPhotos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.Verification) {
      writer.name("verifiedPhotos")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedPhotos)
    }
  }

  /**
   * Holds only the city name, which is required.
   */
  object City : Adapter<ProfileVipPresentQuery.City> {
    val RESPONSE_NAMES = listOf(
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileVipPresentQuery.City {
      var name: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Example: {"name":"X"} yields City(name="X"); an empty object fails this check.
      if (name == null) {
        missingField(reader, "name")
      }
      return ProfileVipPresentQuery.City(
        name = name
      )
    }

    /**
     * Writes the one key, so output has the same shape fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ProfileVipPresentQuery.City) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
