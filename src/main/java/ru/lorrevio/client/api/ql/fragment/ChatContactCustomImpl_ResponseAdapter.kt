/*
 * Reads the JSON for a chat contact into a tree of ChatContactCustom values and writes that tree
 * back out. Each nested JSON object has its own adapter. The outer ChatContactCustom adapter
 * reaches Profile and LastMessage. Profile reaches Vip, Online, Photos and Verification, Photos
 * reaches Default, and Default reaches Urls. Every fromJson follows one pattern: it matches keys
 * against RESPONSE_NAMES, stores each decoded value in a nullable local, and then builds the
 * value, calling missingField for any required key that never arrived. Every toJson writes all
 * fields in RESPONSE_NAMES order. Each nested adapter is called through obj(), which handles the
 * object's braces, so the methods here only see the fields inside them.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.adapter.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.Date
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.adapter.Gender_ResponseAdapter

/**
 * Groups one stateless adapter per object type of the fragment. Every call resolves a nested
 * adapter freshly through obj(), so no reader or writer state is kept between calls.
 */
object ChatContactCustomImpl_ResponseAdapter {
  /**
   * Handles the object under Photos.default, which holds only the required urls object.
   */
  object Default : Adapter<ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Default> {
    /**
     * Position in this list is the number selectName returns, so it must stay in step with the
     * when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "urls"
    )

    /**
     * Expects the reader to be already inside the object. The obj() wrapper in Photos arranges
     * this.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Default {
      // Stays null until the key is seen. This lets the return statement tell an absent key from a
      // present one.
      var _urls: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Urls? = null
      // A repeated key overwrites the earlier value. The loop stops at the first selectName result
      // that is not a listed index, so a new key needs both a name here and a branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Urls is itself an object, so it is read through obj(), which consumes its braces
          // before and after Urls.fromJson.
          0 -> _urls = ChatContactCustomImpl_ResponseAdapter.Urls.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If urls never appeared, missingField throws instead of returning a value. For example, {}
      // fails, while {"urls":{"square":"a"}} gives Default(urls = Urls(square = "a")).
      return ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Default(
        urls = _urls ?: missingField(reader, "urls")
      )
    }

    /**
     * Writes only the name/value pairs. The enclosing braces come from the obj() wrapper that
     * calls this.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Default
    ) {
      // The JSON key is written before its value, so this name call must precede the matching
      // toJson call.
      writer.name("urls")
      ChatContactCustomImpl_ResponseAdapter.Urls.obj().toJson(writer, customScalarAdapters, value.urls)
    }
  }

  /**
   * Holds a single required string field, square.
   */
  object Urls : Adapter<ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Urls> {
    val RESPONSE_NAMES: List<String> = listOf(
        "square"
    )

    /**
     * A JSON null for square is not mapped to null here. The non-null StringAdapter decides what
     * happens, and only a missing key reaches missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Urls {
      var _square: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is "square", the only entry in RESPONSE_NAMES.
          0 -> _square = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"square":"s.jpg"} gives Urls(square = "s.jpg"). {} throws through missingField.
      return ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Urls(
        square = _square ?: missingField(reader, "square")
      )
    }

    /**
     * The value is non-null by type, so nothing here writes a JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Urls
    ) {
      writer.name("square")
      StringAdapter.toJson(writer, customScalarAdapters, value.square)
    }
  }

  /**
   * The one field, default, is optional. Both a missing key and an explicit null leave it null
   * without an error.
   */
  object Photos : Adapter<ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Photos> {
    val RESPONSE_NAMES: List<String> = listOf(
        "default"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Photos {
      // Default is also a Kotlin keyword, which is why the constructor argument further down is
      // written in backticks.
      var _default: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Default? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps obj() so a JSON null token becomes null and is never handed to
          // Default.fromJson. Any other value is read as a full object.
          0 -> _default = ChatContactCustomImpl_ResponseAdapter.Default.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField here. Example: {} and {"default":null} both give Photos(default = null).
      return ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Photos(
        `default` = _default
      )
    }

    /**
     * Always writes the default key, even when the value is null. The nullable() wrapper then
     * emits JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Photos
    ) {
      writer.name("default")
      // The wrapper order matches fromJson: nullable() outside, obj() inside. Reversing it would
      // try to open braces around a null.
      ChatContactCustomImpl_ResponseAdapter.Default.obj().nullable()
          .toJson(writer, customScalarAdapters, value.`default`)
    }
  }

  /**
   * Reads the required boolean active. A missing key throws rather than defaulting to false.
   */
  object Vip : Adapter<ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Vip> {
    val RESPONSE_NAMES: List<String> = listOf(
        "active"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Vip {
      var _active: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is the non-null variant, so this field has no null path, unlike
          // isPossibleIgnore in Profile.
          0 -> _active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both true and false are stored in the local, so only an absent key makes it null and
      // reaches missingField.
      return ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Vip(
        active = _active ?: missingField(reader, "active")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Vip
    ) {
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
  }

  /**
   * Same shape as Vip, with the boolean under the key status.
   */
  object Online : Adapter<ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Online> {
    val RESPONSE_NAMES: List<String> = listOf(
        "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Online {
      var _status: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 maps to "status".
          0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing status throws. When the whole online object is absent or null, that is decided
      // in Profile, where it is nullable.
      return ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Online(
        status = _status ?: missingField(reader, "status")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Online
    ) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Both flags are required. The object fails if either is absent, whatever the other holds.
   */
  object Verification : Adapter<ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Verification> {
    val RESPONSE_NAMES: List<String> = listOf(
        "verifiedAccount",
        "verifiedPhotos"
    )

    /**
     * Keys may come in any order, because each index writes its own local. For example,
     * {"verifiedPhotos":true,"verifiedAccount":false} reads index 1 and then index 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Verification {
      var _verifiedAccount: Boolean? = null
      var _verifiedPhotos: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _verifiedAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Index 1 is "verifiedPhotos", the second entry in RESPONSE_NAMES.
          1 -> _verifiedPhotos = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // verifiedAccount is checked first, so when both keys are missing, the exception names
      // verifiedAccount.
      return ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Verification(
        verifiedAccount = _verifiedAccount ?: missingField(reader, "verifiedAccount"),
        verifiedPhotos = _verifiedPhotos ?: missingField(reader, "verifiedPhotos")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Verification
    ) {
      // The output always puts verifiedAccount before verifiedPhotos, whatever order the input
      // had.
      writer.name("verifiedAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedAccount)
      writer.name("verifiedPhotos")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedPhotos)
    }
  }

  /**
   * Reads the contact's profile object and delegates to the Vip, Online, Photos and Verification
   * adapters for its nested objects.
   */
  object Profile : Adapter<ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Profile> {
    /**
     * There are 13 names here. age, online and isPossibleIgnore are the only optional ones, and
     * the other 10 must be present.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "age",
        "bot",
        "id",
        "gender",
        "incognito",
        "name",
        "vip",
        "online",
        "photos",
        "verification",
        "deleted",
        "isPossibleIgnore",
        "banned"
    )

    /**
     * Each index from 0 to 12 sets exactly one local. Adding a field means adding a name, a local,
     * a branch, a constructor argument and a write.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Profile {
      // age is read with NullableIntAdapter, so here null means either that the key was absent or
      // that it held JSON null.
      var _age: Int? = null
      var _bot: Boolean? = null
      var _id: String? = null
      var _gender: Gender? = null
      var _incognito: Boolean? = null
      var _name: String? = null
      var _vip: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Vip? = null
      var _online: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Online? = null
      var _photos: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Photos? = null
      var _verification: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Verification? = null
      var _deleted: Boolean? = null
      var _isPossibleIgnore: Boolean? = null
      var _banned: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for age is accepted and becomes null, not an error.
          0 -> _age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _bot = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Gender is decoded by its own type adapter. Index 3 is "gender".
          3 -> _gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _incognito = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _vip = ChatContactCustomImpl_ResponseAdapter.Vip.obj().fromJson(reader, customScalarAdapters)
          // online is the only nested object in Profile read through nullable(), so a JSON null
          // here gives online = null.
          7 -> _online = ChatContactCustomImpl_ResponseAdapter.Online.obj().nullable().fromJson(reader, customScalarAdapters)
          // photos has no nullable() wrapper, so it must be a JSON object. Its inner default is
          // the part that may be null.
          8 -> _photos = ChatContactCustomImpl_ResponseAdapter.Photos.obj().fromJson(reader, customScalarAdapters)
          9 -> _verification = ChatContactCustomImpl_ResponseAdapter.Verification.obj().fromJson(reader, customScalarAdapters)
          10 -> _deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter lets isPossibleIgnore hold true, false or null.
          11 -> _isPossibleIgnore = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> _banned = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are checked in the order listed, so the first missing required key, starting
      // with bot, is the one reported. age, online and isPossibleIgnore pass through unchecked.
      return ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Profile(
        age = _age,
        bot = _bot ?: missingField(reader, "bot"),
        id = _id ?: missingField(reader, "id"),
        gender = _gender ?: missingField(reader, "gender"),
        incognito = _incognito ?: missingField(reader, "incognito"),
        name = _name ?: missingField(reader, "name"),
        vip = _vip ?: missingField(reader, "vip"),
        online = _online,
        photos = _photos ?: missingField(reader, "photos"),
        verification = _verification ?: missingField(reader, "verification"),
        deleted = _deleted ?: missingField(reader, "deleted"),
        isPossibleIgnore = _isPossibleIgnore,
        banned = _banned ?: missingField(reader, "banned")
      )
    }

    /**
     * Writes all 13 keys in RESPONSE_NAMES order. The optional ones are written as JSON null when
     * unset, never left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Profile
    ) {
      // Pairs with NullableIntAdapter in fromJson, so a null age is written as JSON null.
      writer.name("age")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("bot")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.bot)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("gender")
      Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("incognito")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.incognito)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("vip")
      ChatContactCustomImpl_ResponseAdapter.Vip.obj()
          .toJson(writer, customScalarAdapters, value.vip)
      writer.name("online")
      // The same nullable-then-obj chain as in fromJson, so a null online writes JSON null.
      ChatContactCustomImpl_ResponseAdapter.Online.obj().nullable()
          .toJson(writer, customScalarAdapters, value.online)
      writer.name("photos")
      ChatContactCustomImpl_ResponseAdapter.Photos.obj()
          .toJson(writer, customScalarAdapters, value.photos)
      writer.name("verification")
      ChatContactCustomImpl_ResponseAdapter.Verification.obj()
          .toJson(writer, customScalarAdapters, value.verification)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("isPossibleIgnore")
      // A null isPossibleIgnore is written as JSON null, so reading it back gives null again.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isPossibleIgnore)
      writer.name("banned")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.banned)
    }
  }

  /**
   * Reads the latest message of a chat. All six fields are required, including the __typename key.
   */
  object LastMessage : Adapter<ru.lorrevio.client.api.ql.fragment.ChatContactCustom.LastMessage> {
    /**
     * The keys go in the order that toJson writes them.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "messageId",
        "my",
        "new",
        "postedAt",
        "text"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.ChatContactCustom.LastMessage {
      var _typename: String? = null
      // messageId is held as Any because AnyAdapter returns whatever JSON value it finds, such as
      // a number, string, list or map.
      var _messageId: Any? = null
      var _my: Boolean? = null
      var _new: Boolean? = null
      var _postedAt: Date? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Whatever shape AnyAdapter produces here is stored as-is and later handed back to
          // AnyAdapter in toJson.
          1 -> _messageId = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _my = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _new = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // postedAt goes through DateAdapter into java.util.Date. It is not wrapped in
          // nullable(), so a JSON null is left to DateAdapter to handle.
          4 -> _postedAt = DateAdapter.fromJson(reader, customScalarAdapters)
          5 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field goes through missingField, so a message that lacks any key, even __typename,
      // throws rather than being partly built.
      return ru.lorrevio.client.api.ql.fragment.ChatContactCustom.LastMessage(
        __typename = _typename ?: missingField(reader, "__typename"),
        messageId = _messageId ?: missingField(reader, "messageId"),
        my = _my ?: missingField(reader, "my"),
        new = _new ?: missingField(reader, "new"),
        postedAt = _postedAt ?: missingField(reader, "postedAt"),
        text = _text ?: missingField(reader, "text")
      )
    }

    /**
     * Writes __typename first and text last, matching RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.LastMessage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("messageId")
      // Uses the same AnyAdapter that read the value, so the messageId is written back in the
      // shape it was read.
      AnyAdapter.toJson(writer, customScalarAdapters, value.messageId)
      writer.name("my")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.my)
      writer.name("new")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.new)
      writer.name("postedAt")
      // The Date is turned back into JSON through DateAdapter, the same adapter used to read it.
      DateAdapter.toJson(writer, customScalarAdapters, value.postedAt)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reads the fragment's root object and delegates to LastMessage and Profile, which in turn reach
   * the rest of the adapters.
   */
  object ChatContactCustom : Adapter<ru.lorrevio.client.api.ql.fragment.ChatContactCustom> {
    /**
     * There are 20 names. autoDeleteDate, lastMessage, profile and historyWasErasedFrom are the
     * only optional ones, and the other 16 must be present.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "autoDeleteDate",
        "changeTime",
        "contactId",
        "favorite",
        "favoriteByThem",
        "ignoredByMe",
        "ignoredByThem",
        "initiatedByOwner",
        "isMutedByMe",
        "lastMessage",
        "messagesCount",
        "newMessagesCount",
        "profile",
        "unreadReactions",
        "historyWasErasedFrom",
        "sortTime",
        "superLike",
        "support",
        "userId",
        "weight"
    )

    /**
     * Like the nested readers, this expects the reader to be inside the object already. Unlike
     * them, it is never wrapped with obj() in this file.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.lorrevio.client.api.ql.fragment.ChatContactCustom {
      // The two Date fields and the two nested objects are the locals that may legitimately stay
      // null in the result.
      var _autoDeleteDate: Date? = null
      var _changeTime: Int? = null
      var _contactId: String? = null
      var _favorite: Boolean? = null
      var _favoriteByThem: Boolean? = null
      var _ignoredByMe: Boolean? = null
      var _ignoredByThem: Boolean? = null
      var _initiatedByOwner: Boolean? = null
      var _isMutedByMe: Boolean? = null
      var _lastMessage: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.LastMessage? = null
      var _messagesCount: Int? = null
      var _newMessagesCount: Int? = null
      var _profile: ru.lorrevio.client.api.ql.fragment.ChatContactCustom.Profile? = null
      var _unreadReactions: Boolean? = null
      var _historyWasErasedFrom: Date? = null
      var _sortTime: Int? = null
      var _superLike: Boolean? = null
      var _support: Boolean? = null
      var _userId: String? = null
      var _weight: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DateAdapter wrapped in nullable() turns a JSON null into null before any date
          // conversion runs.
          0 -> _autoDeleteDate = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          // changeTime, messagesCount, newMessagesCount, sortTime and weight all use the non-null
          // IntAdapter, so each must be a present, non-null number.
          1 -> _changeTime = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _contactId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _favorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _favoriteByThem = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _ignoredByMe = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _ignoredByThem = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _initiatedByOwner = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _isMutedByMe = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // lastMessage may be null, for example in a chat without messages. If it is present, all
          // six of its own fields are still required.
          9 -> _lastMessage = ChatContactCustomImpl_ResponseAdapter.LastMessage.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> _messagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          11 -> _newMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // profile may be null. If it is present, the 10 required Profile fields are enforced
          // inside Profile.fromJson.
          12 -> _profile = ChatContactCustomImpl_ResponseAdapter.Profile.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> _unreadReactions = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> _historyWasErasedFrom = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          15 -> _sortTime = IntAdapter.fromJson(reader, customScalarAdapters)
          16 -> _superLike = BooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> _support = BooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Index 19, "weight", is the last entry. Any other result ends the loop through the else
          // branch below.
          19 -> _weight = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each required field is checked in argument order. Example: input that holds only
      // changeTime passes that check and then throws on contactId.
      return ru.lorrevio.client.api.ql.fragment.ChatContactCustom(
        autoDeleteDate = _autoDeleteDate,
        changeTime = _changeTime ?: missingField(reader, "changeTime"),
        contactId = _contactId ?: missingField(reader, "contactId"),
        favorite = _favorite ?: missingField(reader, "favorite"),
        favoriteByThem = _favoriteByThem ?: missingField(reader, "favoriteByThem"),
        ignoredByMe = _ignoredByMe ?: missingField(reader, "ignoredByMe"),
        ignoredByThem = _ignoredByThem ?: missingField(reader, "ignoredByThem"),
        initiatedByOwner = _initiatedByOwner ?: missingField(reader, "initiatedByOwner"),
        isMutedByMe = _isMutedByMe ?: missingField(reader, "isMutedByMe"),
        lastMessage = _lastMessage,
        messagesCount = _messagesCount ?: missingField(reader, "messagesCount"),
        newMessagesCount = _newMessagesCount ?: missingField(reader, "newMessagesCount"),
        profile = _profile,
        unreadReactions = _unreadReactions ?: missingField(reader, "unreadReactions"),
        historyWasErasedFrom = _historyWasErasedFrom,
        sortTime = _sortTime ?: missingField(reader, "sortTime"),
        superLike = _superLike ?: missingField(reader, "superLike"),
        support = _support ?: missingField(reader, "support"),
        userId = _userId ?: missingField(reader, "userId"),
        weight = _weight ?: missingField(reader, "weight")
      )
    }

    /**
     * Writes all 20 keys in RESPONSE_NAMES order. The four optional fields are emitted as JSON
     * null when unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.lorrevio.client.api.ql.fragment.ChatContactCustom
    ) {
      // This write and the historyWasErasedFrom write both use nullable() with DateAdapter,
      // mirroring fromJson so a null date round-trips.
      writer.name("autoDeleteDate")
      DateAdapter.nullable().toJson(writer, customScalarAdapters,
          value.autoDeleteDate)
      writer.name("changeTime")
      IntAdapter.toJson(writer, customScalarAdapters, value.changeTime)
      writer.name("contactId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contactId)
      writer.name("favorite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
      writer.name("favoriteByThem")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favoriteByThem)
      writer.name("ignoredByMe")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ignoredByMe)
      writer.name("ignoredByThem")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ignoredByThem)
      writer.name("initiatedByOwner")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.initiatedByOwner)
      writer.name("isMutedByMe")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMutedByMe)
      writer.name("lastMessage")
      ChatContactCustomImpl_ResponseAdapter.LastMessage.obj().nullable()
          .toJson(writer, customScalarAdapters, value.lastMessage)
      writer.name("messagesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.messagesCount)
      writer.name("newMessagesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.newMessagesCount)
      writer.name("profile")
      // A null profile is written as JSON null. Otherwise obj() writes the braces and
      // Profile.toJson writes the fields inside them.
      ChatContactCustomImpl_ResponseAdapter.Profile.obj().nullable()
          .toJson(writer, customScalarAdapters, value.profile)
      writer.name("unreadReactions")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unreadReactions)
      writer.name("historyWasErasedFrom")
      DateAdapter.nullable().toJson(writer, customScalarAdapters,
          value.historyWasErasedFrom)
      writer.name("sortTime")
      IntAdapter.toJson(writer, customScalarAdapters, value.sortTime)
      writer.name("superLike")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.superLike)
      writer.name("support")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.support)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("weight")
      // weight is the last key. This adapter writes no closing brace itself, which matches
      // fromJson not reading the opening one.
      IntAdapter.toJson(writer, customScalarAdapters, value.weight)
    }
  }
}
