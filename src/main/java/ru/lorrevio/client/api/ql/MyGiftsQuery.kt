/*
 * Describes one paged GraphQL query for the current user's gifts, the VIP status presented to
 * them, and the image formats for gift pictures, in the shape the Apollo runtime expects. An
 * instance carries only the two variables; Apollo asks it for the query text, a fixed id, the root
 * field and its selections, and adapters that write the variables and parse the response. The
 * nested classes mirror the response tree: Data splits into My and Ui, and My leads on through
 * Gifts and Gifts1 to the page nodes and through VipInfo to the presenter's profile. Every class
 * has value equality, with hashCode built by the multiply-by-31 scheme.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException
import ru.lorrevio.client.api.ql.adapter.MyGiftsQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.MyGiftsQuery_VariablesAdapter
import ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment
import ru.lorrevio.client.api.ql.fragment.GiftFragment
import ru.lorrevio.client.api.ql.selections.MyGiftsQuerySelections
import ru.lorrevio.client.api.ql.type.Gender

/**
 * The variables mirror the document's header: after is the nullable Cursor and can be absent, set
 * to null or set to a value, while limit is the required Int! page size.
 */
@Suppress("ClassNaming")
class MyGiftsQuery(
  val after: Optional<String?>,
  val limit: Int,
) : Query<MyGiftsQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so it reads the whole JSON object of the response's
   * data field.
   */
  override fun adapter(): Adapter<Data> = MyGiftsQuery_ResponseAdapter.Data.obj()

  override fun document(): String = document_MyGiftsQuery

  /**
   * Returns the same constant on every call, whatever the variable values.
   */
  override fun id(): String = "22769befc6e580a15278e0803f80cec079c4487760e2270b0b40195725793419"

  override fun name(): String = "MyGiftsQuery"

  /**
   * Binds the compiled selections to the schema's Query type under the name data, giving the
   * runtime the field tree to walk without parsing the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  ).selections(
    selections = MyGiftsQuerySelections.rootSelections
  ).build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Variable writing is handed to the generated adapter; withDefaultValues is passed through
    // unchanged and not looked at here.
    MyGiftsQuery_VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Two queries with equal variables are equal, so they can stand in for each other wherever
   * queries are compared or used as keys.
   */
  override fun equals(other: Any?) = other === this || other is MyGiftsQuery && after == other.after
      && limit == other.limit

  /**
   * Int.hashCode() is the value itself, so for limit 20 and an after hash of 7 the result is 7 *
   * 31 + 20 = 237; large values simply wrap around in Int arithmetic.
   */
  override fun hashCode(): Int {
    var result = after.hashCode()
    result = result * 31 + limit.hashCode()
    return result
  }

  override fun toString() = "MyGiftsQuery(after=${ after }, limit=${ limit })"

  companion object {
    /**
     * The getter builds the text on each access. Each \$ escapes Kotlin's string template, so the
     * server receives $after and $limit literally. The three fragment definitions follow the
     * operation because the selections spread them.
     */
    @Suppress("MaxLineLength")
    val document_MyGiftsQuery: String
      get() = "query MyGiftsQuery(\$after: Cursor, \$limit: Int!) { my { gifts { gifts(after: \$after, limit: \$limit) { nodes { __typename ...GiftFragment } pageInfo { endCursor hasNextPage } } giftsCount } vipInfo { presentVip { days hidden presenter { id name age photos { default { urls { squareSmall } } } location { city { name } } online { status } verification { verifiedPhotos } gender deleted } } } } ui { __typename ...GiftFormatsFragment } }  fragment GiftImageFragment on MyGift { image { name formats } }  fragment GiftFragment on MyGift { __typename myGiftId ...GiftImageFragment message senderProfile { id name age gender location { id city { id name } } online { status } verification { verifiedPhotos } } senderHidden }  fragment GiftFormatsFragment on Ui { giftFormats { formatId type urlTemplate width height } }"
  }

  /**
   * Both branches are non-null, so a response missing either cannot become a Data value.
   */
  class Data(
    val my: My,
    val ui: Ui,
  ) : Query.Data {
    override fun equals(other: Any?) = other === this || (other is Data && my == other.my && ui ==
        other.ui)

    override fun hashCode(): Int {
      var result = my.hashCode()
      result = result * 31 + ui.hashCode()
      return result
    }

    override fun toString() = "Data(my=${ my }, ui=${ ui })"
  }

  class City(
    val name: String,
  ) {
    override fun equals(other: Any?) = other === this || other is City && name == other.name

    override fun hashCode(): Int {
      var result = name.hashCode()
      return result
    }

    override fun toString() = "City(name=${ name })"
  }

  class Default(
    val urls: Urls,
  ) {
    override fun equals(other: Any?) = other === this || other is Default && urls == other.urls

    override fun hashCode() = urls.hashCode()

    override fun toString() = "Default(urls=${ urls })"
  }

  /**
   * Holds the page of gifts together with giftsCount, which the query reads as a separate field
   * next to the page.
   */
  class Gifts(
    val gifts: Gifts1,
    val giftsCount: Int,
  ) {
    override fun equals(other: Any?) = other === this || (other is Gifts && gifts == other.gifts &&
        giftsCount == other.giftsCount)

    override fun hashCode(): Int {
      var result = gifts.hashCode()
      result = result * 31 + giftsCount.hashCode()
      return result
    }

    override fun toString() = "Gifts(gifts=${ gifts }, giftsCount=${ giftsCount })"
  }

  /**
   * For the next page, pageInfo.endCursor goes back in as after while hasNextPage is true; nodes
   * holds only the gifts of the current page.
   */
  class Gifts1(
    val nodes: List<Node>,
    val pageInfo: PageInfo,
  ) {
    override fun equals(other: Any?) = other === this || (other is Gifts1 && nodes == other.nodes &&
        pageInfo == other.pageInfo)

    override fun hashCode(): Int {
      var result = nodes.hashCode()
      result = result * 31 + pageInfo.hashCode()
      return result
    }

    override fun toString() = "Gifts1(nodes=${ nodes }, pageInfo=${ pageInfo })"
  }

  class Location(
    val city: City,
  ) {
    override fun equals(other: Any?) = other === this || other is Location && city == other.city

    override fun hashCode() = city.hashCode()

    override fun toString() = "Location(city=${ city })"
  }

  class My(
    val gifts: Gifts,
    val vipInfo: VipInfo,
  ) {
    override fun equals(other: Any?) = other === this || (other is My && gifts == other.gifts &&
        vipInfo == other.vipInfo)

    override fun hashCode(): Int {
      var result = gifts.hashCode()
      result = result * 31 + vipInfo.hashCode()
      return result
    }

    override fun toString() = "My(gifts=${ gifts }, vipInfo=${ vipInfo })"
  }

  /**
   * The GiftFragment is read from the same JSON object as __typename, so its fields sit inside
   * giftFragment and are not copied into Node.
   */
  class Node(
    val __typename: String,
    val giftFragment: ru.lorrevio.client.api.ql.fragment.GiftFragment,
  ) {
    override fun equals(other: Any?) = other === this || (other is Node && __typename ==
        other.__typename && giftFragment == other.giftFragment)

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + giftFragment.hashCode()
      return result
    }

    override fun toString() = "Node(__typename=${ __typename }, giftFragment=${ giftFragment })"
  }

  class Online(
    val status: Boolean,
  ) {
    override fun equals(other: Any?) = other === this || other is Online && status == other.status

    override fun hashCode() = status.hashCode()

    override fun toString() = "Online(status=${ status })"
  }

  /**
   * endCursor is a non-null String here, so a page always carries a cursor even when hasNextPage
   * is false.
   */
  class PageInfo(
    val endCursor: String,
    val hasNextPage: Boolean,
  ) {
    override fun equals(other: Any?) = other === this || (other is PageInfo && endCursor ==
        other.endCursor && hasNextPage == other.hasNextPage)

    override fun hashCode(): Int {
      var result = endCursor.hashCode()
      result = result * 31 + hasNextPage.hashCode()
      return result
    }

    override fun toString() = "PageInfo(endCursor=${ endCursor }, hasNextPage=${ hasNextPage })"
  }

  /**
   * The property is named defaultPhoto, but toString labels it default, the field name used in the
   * query. For a null value, hashCode gives 0.
   */
  class Photos(
    val defaultPhoto: Default?,
  ) {
    override fun equals(other: Any?) = other === this || other is Photos && defaultPhoto ==
        other.defaultPhoto

    override fun hashCode() = defaultPhoto.hashCode()

    override fun toString() = "Photos(default=${ defaultPhoto })"
  }

  /**
   * presenter is nullable. When it is null it adds 0 to the hash, so the result is days * 961 +
   * hidden.hashCode() * 31.
   */
  class PresentVip(
    val days: Int,
    val hidden: Boolean,
    val presenter: Presenter?,
  ) {
    override fun equals(other: Any?) = other === this || (other is PresentVip && days == other.days
        && hidden == other.hidden && presenter == other.presenter)

    override fun hashCode(): Int {
      var result = days.hashCode()
      result = result * 31 + hidden.hashCode()
      result = result * 31 + presenter.hashCode()
      return result
    }

    override fun toString() = "PresentVip(days=${ days }, hidden=${ hidden }, presenter=${ presenter
        })"
  }

  /**
   * age and online are nullable and add 0 to the hash when missing. The other seven fields are
   * non-null, and gender is the schema's Gender type.
   */
  class Presenter(
    val id: String,
    val name: String,
    val age: Int?,
    val photos: Photos,
    val location: Location,
    val online: Online?,
    val verification: Verification,
    val gender: Gender,
    val deleted: Boolean,
  ) {
    /**
     * Every one of the nine fields must match, so the same person with a changed online status or
     * a changed photo URL counts as a different Presenter.
     */
    override fun equals(other: Any?) = other === this || (other is Presenter && id == other.id &&
        name == other.name && age == other.age && photos == other.photos && location ==
        other.location && online == other.online && verification == other.verification && gender ==
        other.gender && deleted == other.deleted)

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = result * 31 + name.hashCode()
      result = result * 31 + age.hashCode()
      result = result * 31 + photos.hashCode()
      result = result * 31 + location.hashCode()
      result = result * 31 + online.hashCode()
      result = result * 31 + verification.hashCode()
      result = result * 31 + gender.hashCode()
      result = result * 31 + deleted.hashCode()
      return result
    }

    override fun toString() = "Presenter(id=${ id }, name=${ name }, age=${ age }, photos=${ photos
        }, location=${ location }, online=${ online }, verification=${ verification }, gender=${
        gender }, deleted=${ deleted })"
  }

  /**
   * The UI object holds only its __typename and the GiftFormatsFragment, which lists each format's
   * id, type, URL template and size for building gift image URLs.
   */
  class Ui(
    val __typename: String,
    val giftFormatsFragment: ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment,
  ) {
    override fun equals(other: Any?) = other === this || (other is Ui && __typename ==
        other.__typename && giftFormatsFragment == other.giftFormatsFragment)

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + giftFormatsFragment.hashCode()
      return result
    }

    override fun toString() = "Ui(__typename=${ __typename }, giftFormatsFragment=${
        giftFormatsFragment })"
  }

  class Urls(
    val squareSmall: String,
  ) {
    override fun equals(other: Any?) = other === this || other is Urls && squareSmall ==
        other.squareSmall

    override fun hashCode() = squareSmall.hashCode()

    override fun toString() = "Urls(squareSmall=${ squareSmall })"
  }

  class Verification(
    val verifiedPhotos: Boolean,
  ) {
    override fun equals(other: Any?) = other === this || other is Verification && verifiedPhotos ==
        other.verifiedPhotos

    override fun hashCode() = verifiedPhotos.hashCode()

    override fun toString() = "Verification(verifiedPhotos=${ verifiedPhotos })"
  }

  /**
   * presentVip is null when the response has none, and then hashCode returns 0.
   */
  class VipInfo(
    val presentVip: PresentVip?,
  ) {
    override fun equals(other: Any?) = other === this || other is VipInfo && presentVip ==
        other.presentVip

    override fun hashCode() = presentVip.hashCode()

    override fun toString() = "VipInfo(presentVip=${ presentVip })"
  }
}
