/*
 * Converts the JSON response of MyGiftsQuery to and from its Kotlin model, with one Apollo Adapter
 * object for each level of the selection. Reading starts at Data and goes down level by level: my
 * leads to the gifts page and VIP info, then to the presenter, and then to that presenter's photo
 * URL, city, online state and verification. Each fromJson gathers fields into local nullable
 * variables in whatever order the JSON sends them, then builds the model and sends absent required
 * fields to missingField. Each toJson writes the same keys in one fixed order. Node and Ui pass
 * their whole object a second time to a fragment adapter, which relies on the buffered readers set
 * up by obj(true).
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.MyGiftsQuery
import ru.lorrevio.client.api.ql.fragment.GiftFormatsFragmentImpl_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.GiftFragmentImpl_ResponseAdapter
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.adapter.Gender_ResponseAdapter

/**
 * The adapters hold no mutable state, only fixed name lists, so one shared instance can serve any
 * number of reads and writes.
 */
object MyGiftsQuery_ResponseAdapter  {
 /**
  * Top-level adapter for the query result; my and ui are both required, so a response missing
  * either fails here instead of giving a partial Data.
  */
 object Data : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Data> {
  /**
   * selectName returns a position in this list, so each when branch depends on this order:
   * inserting a name before ui would make branch 1 read the wrong field. The same rule holds for
   * every RESPONSE_NAMES below.
   */
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "my", 
  "ui"
  )

  /**
   * JSON key order does not matter: for {"ui":{...},"my":{...}} selectName yields 1 and then 0, so
   * _ui is filled before _my. If a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Data {
   // Each variable starts as null, so after the loop a null means the key never arrived, or
   // arrived as null for the optional fields below.
   var _my: MyGiftsQuery.My? = null
   var _ui: MyGiftsQuery.Ui? = null

   // The else branch leaves the loop once selectName gives no index from RESPONSE_NAMES.
   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
     // ui is read with obj(true), a buffered object reader, because Ui.fromJson rewinds and reads
     // this same object again for its fragment.
     1 -> _ui = Ui.obj(true).fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   // missingField must return Nothing to fit these non-null parameters, so it can only throw; a
   // Data with a missing part is never built.
   return MyGiftsQuery.Data(
    my = _my ?: missingField(reader, "my"),
    ui = _ui ?: missingField(reader, "ui")
   )
  }

  /**
   * Writes my and then ui in this fixed order, whatever order they were read in. It uses the same
   * wrapped adapters as fromJson, so the output can be read back by fromJson.
   */
  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Data) {
   writer.name("my")
   // obj() opens and closes a nested JSON object around My's fields, matching the object that
   // fromJson expects under the "my" key.
   My.obj().toJson(writer, customScalarAdapters, value.my)
   writer.name("ui")
   Ui.obj(true).toJson(writer, customScalarAdapters, value.ui)
  }
 } 

 /**
  * Reads the viewer's gifts and VIP info; both keys must be present, though the presentVip inside
  * vipInfo may be null.
  */
 object My : com.apollographql.apollo.api.Adapter<MyGiftsQuery.My> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "gifts", 
  "vipInfo"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.My {
   var _gifts: MyGiftsQuery.Gifts? = null
   var _vipInfo: MyGiftsQuery.VipInfo? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     // Gifts here is the outer wrapper holding a second "gifts" key plus a count; the inner one,
     // with nodes and pageInfo, is read by Gifts1.
     0 -> _gifts = Gifts.obj().fromJson(reader, customScalarAdapters)
     1 -> _vipInfo = VipInfo.obj().fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.My(
    gifts = _gifts ?: missingField(reader, "gifts"),
    vipInfo = _vipInfo ?: missingField(reader, "vipInfo")
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.My) {
   writer.name("gifts")
   Gifts.obj().toJson(writer, customScalarAdapters, value.gifts)
   writer.name("vipInfo")
   VipInfo.obj().toJson(writer, customScalarAdapters, value.vipInfo)
  }
 } 

 /**
  * Outer gifts object: the inner page and a required Int count. A response with a page but no
  * giftsCount ends in missingField.
  */
 object Gifts : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Gifts> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "gifts", 
  "giftsCount"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Gifts {
   var _gifts: MyGiftsQuery.Gifts1? = null
   var _giftsCount: Int? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _gifts = Gifts1.obj().fromJson(reader, customScalarAdapters)
     // The count is taken as sent and is never checked against the size of the nodes list, so 42
     // with a page of 20 nodes is accepted.
     1 -> _giftsCount = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.Gifts(
    gifts = _gifts ?: missingField(reader, "gifts"),
    giftsCount = _giftsCount ?: missingField(reader, "giftsCount")
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Gifts) {
   writer.name("gifts")
   Gifts1.obj().toJson(writer, customScalarAdapters, value.gifts)
   writer.name("giftsCount")
   com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.giftsCount)
  }
 } 

 /**
  * One page of gifts: the node list and its paging info, both required.
  */
 object Gifts1 : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Gifts1> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "nodes", 
  "pageInfo"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Gifts1 {
   var _nodes: List<MyGiftsQuery.Node>? = null
   var _pageInfo: MyGiftsQuery.PageInfo? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     // Each array element is read through a buffered object reader so Node can rewind into it; an
     // empty array gives an empty list, which counts as present and not missing.
     0 -> _nodes = Node.obj(true).list().fromJson(reader, customScalarAdapters)
     1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.Gifts1(
    nodes = _nodes ?: missingField(reader, "nodes"),
    pageInfo = _pageInfo ?: missingField(reader, "pageInfo")
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Gifts1) {
   writer.name("nodes")
   Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
   writer.name("pageInfo")
   PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }
 } 

 /**
  * A gift entry in which everything except __typename comes from GiftFragment.
  */
 object Node : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Node> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "__typename"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Node {
   var __typename: String? = null

   // This first pass keeps only __typename; the gift's other fields are left for the fragment.
   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   // the fragment reads the same object again from its start
   reader.rewind()
   // The rewind works only because Gifts1 reads nodes through Node.obj(true). With a plain obj()
   // reader, the fields already passed over could not be read again.
   val node0 =  GiftFragmentImpl_ResponseAdapter.GiftFragment.fromJson(reader, customScalarAdapters)
  // The missingField check for __typename runs only after the fragment has read. If both go wrong,
  // the fragment's error comes out first.
  return MyGiftsQuery.Node(
    __typename = __typename ?: missingField(reader, "__typename"),
    giftFragment = node0
   )
  }

  /**
   * Writes __typename and then lets GiftFragment write its fields into this same open object; no
   * nested object is started here for the fragment.
   */
  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Node) {
   writer.name("__typename")
   com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

   val node0 = value.giftFragment
   GiftFragmentImpl_ResponseAdapter.GiftFragment.toJson(writer, customScalarAdapters, node0)
  }
 } 

 /**
  * Paging info with two required fields. For {"hasNextPage":false} alone, reading stops at
  * missingField for endCursor.
  */
 object PageInfo : com.apollographql.apollo.api.Adapter<MyGiftsQuery.PageInfo> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "endCursor", 
  "hasNextPage"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.PageInfo {
   var _endCursor: String? = null
   var _hasNextPage: Boolean? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _endCursor = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
     // hasNextPage is read with the non-null BooleanAdapter, so it is always true or false, never
     // absent.
     1 -> _hasNextPage = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.PageInfo(
    endCursor = _endCursor ?: missingField(reader, "endCursor"),
    hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage")
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.PageInfo) {
   writer.name("endCursor")
   com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
   writer.name("hasNextPage")
   com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
 } 

 /**
  * presentVip is optional: a JSON null goes through nullable() to null, and a missing key leaves
  * _presentVip null as well, so VipInfo is built either way with no missingField check.
  */
 object VipInfo : com.apollographql.apollo.api.Adapter<MyGiftsQuery.VipInfo> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "presentVip"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.VipInfo {
   var _presentVip: MyGiftsQuery.PresentVip? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     // nullable() wraps obj(), so a JSON null is accepted here and an object is read only when one
     // is present.
     0 -> _presentVip = PresentVip.obj().nullable().fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.VipInfo(
    presentVip = _presentVip
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.VipInfo) {
   writer.name("presentVip")
   PresentVip.obj().nullable().toJson(writer, customScalarAdapters, value.presentVip)
  }
 } 

 /**
  * days and hidden are required while presenter is optional, so {"days":30,"hidden":true} yields a
  * PresentVip with a null presenter.
  */
 object PresentVip : com.apollographql.apollo.api.Adapter<MyGiftsQuery.PresentVip> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "days", 
  "hidden", 
  "presenter"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.PresentVip {
   var _days: Int? = null
   var _hidden: Boolean? = null
   var _presenter: MyGiftsQuery.Presenter? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _days = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
     1 -> _hidden = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
     2 -> _presenter = Presenter.obj().nullable().fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.PresentVip(
    days = _days ?: missingField(reader, "days"),
    hidden = _hidden ?: missingField(reader, "hidden"),
    presenter = _presenter
   )
  }

  /**
   * Writes presenter even when it is null, so the key always appears in the output.
   */
  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.PresentVip) {
   writer.name("days")
   com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.days)
   writer.name("hidden")
   com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
   writer.name("presenter")
   Presenter.obj().nullable().toJson(writer, customScalarAdapters, value.presenter)
  }
 } 

 /**
  * The user behind a present: seven of the nine fields are required, while age and online may be
  * null or missing.
  */
 object Presenter : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Presenter> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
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

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Presenter {
   var _id: String? = null
   var _name: String? = null
   var _age: Int? = null
   var _photos: MyGiftsQuery.Photos? = null
   var _location: MyGiftsQuery.Location? = null
   var _online: MyGiftsQuery.Online? = null
   var _verification: MyGiftsQuery.Verification? = null
   var _gender: Gender? = null
   var _deleted: Boolean? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
     1 -> _name = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
     // NullableIntAdapter accepts a JSON null for age, unlike the IntAdapter used for days and
     // giftsCount.
     2 -> _age = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
     3 -> _photos = Photos.obj().fromJson(reader, customScalarAdapters)
     4 -> _location = Location.obj().fromJson(reader, customScalarAdapters)
     5 -> _online = Online.obj().nullable().fromJson(reader, customScalarAdapters)
     6 -> _verification = Verification.obj().fromJson(reader, customScalarAdapters)
     // Gender_ResponseAdapter turns the JSON value into Gender. No nullable() wrapper is used
     // here, and a missing gender key reaches missingField.
     7 -> _gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
     8 -> _deleted = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   // Kotlin evaluates these arguments left to right, so if both id and gender are missing, the
   // error names id first.
   return MyGiftsQuery.Presenter(
    id = _id ?: missingField(reader, "id"),
    name = _name ?: missingField(reader, "name"),
    age = _age,
    photos = _photos ?: missingField(reader, "photos"),
    location = _location ?: missingField(reader, "location"),
    online = _online,
    verification = _verification ?: missingField(reader, "verification"),
    gender = _gender ?: missingField(reader, "gender"),
    deleted = _deleted ?: missingField(reader, "deleted")
   )
  }

  /**
   * Writes all nine keys in RESPONSE_NAMES order, with age and online written as JSON null when
   * they are null instead of being left out.
   */
  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Presenter) {
   writer.name("id")
   com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
   writer.name("name")
   com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.name)
   writer.name("age")
   com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
   writer.name("photos")
   Photos.obj().toJson(writer, customScalarAdapters, value.photos)
   writer.name("location")
   Location.obj().toJson(writer, customScalarAdapters, value.location)
   writer.name("online")
   Online.obj().nullable().toJson(writer, customScalarAdapters, value.online)
   writer.name("verification")
   Verification.obj().toJson(writer, customScalarAdapters, value.verification)
   writer.name("gender")
   Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
   writer.name("deleted")
   com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
  }
 } 

 /**
  * The JSON key "default" maps to the property defaultPhoto, so a change to one name does not
  * change the other; the photo itself may be null or missing.
  */
 object Photos : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Photos> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "default"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Photos {
   var _defaultPhoto: MyGiftsQuery.Default? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     // A null or missing default photo leaves defaultPhoto null and never calls missingField.
     0 -> _defaultPhoto = Default.obj().nullable().fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.Photos(
    defaultPhoto = _defaultPhoto
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Photos) {
   writer.name("default")
   Default.obj().nullable().toJson(writer, customScalarAdapters, value.defaultPhoto)
  }
 } 

 /**
  * A default photo that is present must carry urls, even though the photo is optional one level
  * up.
  */
 object Default : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Default> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "urls"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Default {
   var _urls: MyGiftsQuery.Urls? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _urls = Urls.obj().fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.Default(
    urls = _urls ?: missingField(reader, "urls")
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Default) {
   writer.name("urls")
   Urls.obj().toJson(writer, customScalarAdapters, value.urls)
  }
 } 

 /**
  * Only the squareSmall URL is selected, and it is required.
  */
 object Urls : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Urls> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "squareSmall"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Urls {
   var _squareSmall: String? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _squareSmall = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.Urls(
    squareSmall = _squareSmall ?: missingField(reader, "squareSmall")
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Urls) {
   writer.name("squareSmall")
   com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.squareSmall)
  }
 } 

 /**
  * city is required, so a location without it fails instead of giving a null city.
  */
 object Location : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Location> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "city"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Location {
   var _city: MyGiftsQuery.City? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _city = City.obj().fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.Location(
    city = _city ?: missingField(reader, "city")
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Location) {
   writer.name("city")
   City.obj().toJson(writer, customScalarAdapters, value.city)
  }
 } 

 /**
  * Reads the single required name field of a city.
  */
 object City : com.apollographql.apollo.api.Adapter<MyGiftsQuery.City> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "name"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.City {
   var _name: String? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _name = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.City(
    name = _name ?: missingField(reader, "name")
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.City) {
   writer.name("name")
   com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
 } 

 /**
  * Online may be null in Presenter, but when the object is present, its status must be present
  * too.
  */
 object Online : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Online> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "status"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Online {
   var _status: Boolean? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _status = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.Online(
    status = _status ?: missingField(reader, "status")
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Online) {
   writer.name("status")
   com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
  }
 } 

 /**
  * Holds the single required verifiedPhotos flag.
  */
 object Verification : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Verification> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "verifiedPhotos"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Verification {
   var _verifiedPhotos: Boolean? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> _verifiedPhotos = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   return MyGiftsQuery.Verification(
    verifiedPhotos = _verifiedPhotos ?: missingField(reader, "verifiedPhotos")
   )
  }

  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Verification) {
   writer.name("verifiedPhotos")
   com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedPhotos)
  }
 } 

 /**
  * Uses the same two-pass pattern as Node: __typename first, then a rewind so GiftFormatsFragment
  * reads the whole ui object. This is why Data reads ui with obj(true).
  */
 object Ui : com.apollographql.apollo.api.Adapter<MyGiftsQuery.Ui> {
  val RESPONSE_NAMES: List<String> = listOf<String>(
  "__typename"
  )

  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MyGiftsQuery.Ui {
   var __typename: String? = null

   while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
     0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
     else -> break
    }
   }
   // the fragment reads the same object again from its start
   reader.rewind()
   // The fragment receives every field of ui; this adapter keeps only __typename for itself.
   val node0 =  GiftFormatsFragmentImpl_ResponseAdapter.GiftFormatsFragment.fromJson(reader, customScalarAdapters)
  return MyGiftsQuery.Ui(
    __typename = __typename ?: missingField(reader, "__typename"),
    giftFormatsFragment = node0
   )
  }

  /**
   * Mirrors Node.toJson: the fragment's fields are written into the same object right after
   * __typename.
   */
  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MyGiftsQuery.Ui) {
   writer.name("__typename")
   com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

   val node0 = value.giftFormatsFragment
   GiftFormatsFragmentImpl_ResponseAdapter.GiftFormatsFragment.toJson(writer, customScalarAdapters, node0)
  }
 } 
}
