/*
 * Defines one fixed GraphQL query for the signed-in account and the typed result it decodes into.
 * The result covers profile, VIP state, verification, gifts, photos, interests, dating details, a
 * UI glossary and promo services. AccountQuery supplies the document text, operation id and name,
 * and hands parsing to AccountQuery_ResponseAdapter, which fills the nested data classes from the
 * JSON response. The data classes mirror the selection tree: each nested selection gets its own
 * class, and names that would clash get a numeric suffix such as Photos1 or Node1. The query takes
 * no variables, so every instance builds the same request.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.Date
import ru.lorrevio.client.api.ql.adapter.AccountQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment
import ru.lorrevio.client.api.ql.fragment.GiftImageFragment
import ru.lorrevio.client.api.ql.fragment.InterestFragment
import ru.lorrevio.client.api.ql.fragment.PhotosFragment
import ru.lorrevio.client.api.ql.fragment.TravelFragment
import ru.lorrevio.client.api.ql.selections.AccountQuerySelections
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.GooglePlayVipSubscriptionStatus
import ru.lorrevio.client.api.ql.type.MyPhotoVerificationRequestStatus
import ru.lorrevio.client.api.ql.type.PopularityRank
import ru.lorrevio.client.api.ql.type.SmokingAttitude

/**
 * Implements Apollo's Query so a client can execute it; the result type is Data, the root of the
 * nested classes declared below.
 */
public class AccountQuery() : Query<AccountQuery.Data> {
  /**
   * With no variables every AccountQuery is interchangeable, so equality depends on the class
   * alone, and hashCode uses the class hash to stay consistent with it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == AccountQuery::class

  override fun hashCode(): Int = AccountQuery::class.hashCode()

  /**
   * Returns a fixed operation id string that does not depend on any instance state.
   */
  public override fun id(): String = "088b88229cd110869225c23cfe167ef832dee3f25521f3b8d9c4fef908dc685e"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "AccountQuery"

  /**
   * Writes nothing because the document declares no variables; the paging arguments inside it are
   * written as literals instead.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * obj() wraps the Data adapter so it reads the response as a JSON object and produces the Data
   * tree.
   */
  public override fun adapter(): Adapter<Data> = AccountQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selections from AccountQuerySelections rooted at a field named data of the
   * schema's Query type; the fully qualified type name avoids a clash with Apollo's Query
   * interface imported above.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  ).selections(selections = AccountQuerySelections.rootSelections).build()

  /**
   * The three properties match the top-level fields my, ui and systemSettings of the document.
   */
  public data class Data(
    public val my: My,
    public val ui: Ui,
    public val systemSettings: SystemSettings,
  ) : Query.Data

  /**
   * Holds everything selected under my; completenessPercentage and teamo are the only nullable
   * members here, so they are the only ones that may come back as null.
   */
  public data class My(
    public val hitList: HitList,
    public val profile: Profile,
    public val balance: Double,
    public val vipInfo: VipInfo,
    public val verification: Verification,
    public val moderation: Moderation,
    public val travelAtlas: TravelAtlas,
    public val gifts: Gifts,
    public val photos: Photos1,
    public val interests: Interests,
    public val dating: Dating,
    public val completenessPercentage: Int?,
    public val teamo: Teamo?,
  )

  public data class HitList(
    public val popularity: Popularity,
  )

  public data class Popularity(
    public val rank: PopularityRank,
  )

  public data class Profile(
    public val name: String,
    public val age: Int,
    public val location: Location,
  )

  public data class Location(
    public val name: String,
    public val city: City,
  )

  public data class City(
    public val name: String,
  )

  public data class VipInfo(
    public val active: Boolean,
    public val presentVip: PresentVip?,
    public val subscriptionWithRenewingIssue: SubscriptionWithRenewingIssue?,
  )

  public data class PresentVip(
    public val hidden: Boolean,
    public val presenter: Presenter?,
  )

  public data class Presenter(
    public val photos: Photos,
  )

  public data class Photos(
    public val default: Default?,
  )

  public data class Default(
    public val urls: Urls,
  )

  public data class Urls(
    public val squareSmall: String,
  )

  /**
   * __typename holds the concrete type behind this field because it is selected through an inline
   * fragment; onGooglePlayVipSubscription is filled only when that type matches and is null
   * otherwise.
   */
  public data class SubscriptionWithRenewingIssue(
    public val __typename: String,
    public val expiresAt: Date,
    public val onGooglePlayVipSubscription: OnGooglePlayVipSubscription?,
  )

  public data class OnGooglePlayVipSubscription(
    public val status: GooglePlayVipSubscriptionStatus,
  )

  public data class Verification(
    public val accountVerified: Boolean,
    public val photosVerified: Boolean,
    public val photoVerificationRequestStatus: MyPhotoVerificationRequestStatus,
  )

  public data class Moderation(
    public val aboutMeRejected: Boolean,
  )

  /**
   * TravelFragment requests up to 200 visited countries from the first page (after: null) plus the
   * total count, and __typename lets the fragment data be read for the matching type.
   */
  public data class TravelAtlas(
    public val __typename: String,
    public val travelFragment: TravelFragment,
  )

  public data class Gifts(
    public val gifts: Gifts1,
    public val giftsCount: Int,
  )

  /**
   * The document asks for a single gift node (limit 1), while the separate giftsCount in Gifts
   * carries the total; entries in nodes may be null.
   */
  public data class Gifts1(
    public val nodes: List<Node?>,
  )

  public data class Node(
    public val __typename: String,
    public val giftImageFragment: GiftImageFragment,
  )

  /**
   * PhotosFragment asks for the default photo, up to three more photos and photosCount, with each
   * photo read through PhotoFragment.
   */
  public data class Photos1(
    public val __typename: String,
    public val photosFragment: PhotosFragment,
  )

  public data class Interests(
    public val interests: Interests1,
    public val interestsCount: Int,
  )

  /**
   * The document requests at most 30 interests per query, so interestsCount in Interests can
   * exceed the size of this list.
   */
  public data class Interests1(
    public val nodes: List<Node1?>,
  )

  public data class Node1(
    public val __typename: String,
    public val interestFragment: InterestFragment,
  )

  /**
   * Several properties use fully qualified schema types because nested classes in AccountQuery,
   * such as Appearance and Constitution, share those names. knownLanguages is typed as List<Any?>,
   * so its elements are not converted to a specific type.
   */
  public data class Dating(
    public val alcohol: AlcoholAttitude?,
    public val aboutMe: String,
    public val appearance: ru.lorrevio.client.api.ql.type.Appearance?,
    public val children: Children?,
    public val constitution: ru.lorrevio.client.api.ql.type.Constitution?,
    public val datingGoals: List<DatingGoals>?,
    public val education: ru.lorrevio.client.api.ql.type.Education?,
    public val height: Int?,
    public val homeStatus: ru.lorrevio.client.api.ql.type.HomeStatus?,
    public val knownLanguages: List<Any?>?,
    public val lookFor: List<ru.lorrevio.client.api.ql.type.LookFor>,
    public val lookForAge: LookForAge,
    public val materialStatus: ru.lorrevio.client.api.ql.type.MaterialStatus?,
    public val orientation: ru.lorrevio.client.api.ql.type.Orientation?,
    public val smoking: SmokingAttitude?,
    public val weight: Int?,
    public val lookForAgeRangeMaxLength: Int,
  )

  /**
   * Holds the from and to bounds exactly as returned; no ordering between them is checked here.
   */
  public data class LookForAge(
    public val from: Int,
    public val to: Int,
  )

  /**
   * Both the list and its entries can be null, so callers must handle a missing list and
   * individual missing survey results separately.
   */
  public data class Teamo(
    public val surveyResults: List<SurveyResult?>?,
  )

  public data class SurveyResult(
    public val points: Int,
  )

  /**
   * Combines the GiftFormatsFragment selection (formatId, type, urlTemplate, width and height for
   * each format) with the dating-profile glossary.
   */
  public data class Ui(
    public val __typename: String,
    public val glossary: Glossary,
    public val giftFormatsFragment: GiftFormatsFragment,
  )

  public data class Glossary(
    public val datingProfile: DatingProfile,
  )

  /**
   * Each list is non-null, but its entries may be null, and each entry carries a value and a
   * lexeme string that may also be null.
   */
  public data class DatingProfile(
    public val alcohol: List<Alcohol?>,
    public val appearance: List<Appearance?>,
    public val kids: List<Kid?>,
    public val constitution: List<Constitution?>,
    public val datingGoals: List<DatingGoal?>,
    public val education: List<Education?>,
    public val homeStatus: List<HomeStatus?>,
    public val knownLanguages: List<KnownLanguage?>,
    public val lookFor: List<LookFor?>,
    public val materialStatus: List<MaterialStatus?>,
    public val orientation: List<Orientation?>,
    public val smoking: List<Smoking?>,
  )

  public data class Alcohol(
    public val `value`: String?,
    public val lexeme: String?,
  )

  public data class Appearance(
    public val `value`: String?,
    public val lexeme: String?,
  )

  /**
   * Fills the kids property, which the document reads from the children field under the alias
   * kids.
   */
  public data class Kid(
    public val `value`: String?,
    public val lexeme: String?,
  )

  public data class Constitution(
    public val `value`: String?,
    public val lexeme: String?,
  )

  public data class DatingGoal(
    public val `value`: String?,
    public val lexeme: String?,
  )

  public data class Education(
    public val `value`: String?,
    public val lexeme: String?,
  )

  public data class HomeStatus(
    public val `value`: String?,
    public val lexeme: String?,
  )

  public data class KnownLanguage(
    public val `value`: String?,
    public val lexeme: String?,
  )

  public data class LookFor(
    public val `value`: String?,
    public val lexeme: String?,
  )

  public data class MaterialStatus(
    public val `value`: String?,
    public val lexeme: String?,
  )

  public data class Orientation(
    public val `value`: String?,
    public val lexeme: String?,
  )

  public data class Smoking(
    public val `value`: String?,
    public val lexeme: String?,
  )

  /**
   * promoServices.available is a list of AvailablePromoServices enum values, and neither the list
   * nor its items are nullable.
   */
  public data class SystemSettings(
    public val promoServices: PromoServices,
  )

  public data class PromoServices(
    public val available: List<AvailablePromoServices>,
  )

  public companion object {
    // Holds the full request text, including every fragment definition it spreads, so the request
    // needs nothing else to resolve. If a selection here changes, the data classes above,
    // AccountQuerySelections and the response adapter must be changed to match it.
    public val OPERATION_DOCUMENT: String
      get() = "query AccountQuery { my { hitList { popularity { rank } } profile { name age location { name city { name } } } balance vipInfo { active presentVip { hidden presenter { photos { default { urls { squareSmall } } } } } subscriptionWithRenewingIssue { __typename expiresAt ... on GooglePlayVipSubscription { status } } } verification { accountVerified photosVerified photoVerificationRequestStatus } moderation { aboutMeRejected } travelAtlas { __typename ...TravelFragment } gifts { gifts(after: null, limit: 1) { nodes { __typename ...GiftImageFragment } } giftsCount } photos { __typename ...PhotosFragment } interests { interests(after: null, limit: 30) { nodes { __typename ...InterestFragment } } interestsCount } dating { alcohol aboutMe appearance children constitution datingGoals education height homeStatus knownLanguages lookFor lookForAge { from to } materialStatus orientation smoking weight lookForAgeRangeMaxLength } completenessPercentage moderation { aboutMeRejected } teamo { surveyResults { points } } } ui { __typename ...GiftFormatsFragment glossary { datingProfile { alcohol { value lexeme } appearance { value lexeme } kids: children { value lexeme } constitution { value lexeme } datingGoals { value lexeme } education { value lexeme } homeStatus { value lexeme } knownLanguages { value lexeme } lookFor { value lexeme } materialStatus { value lexeme } orientation { value lexeme } smoking { value lexeme } } } } systemSettings { promoServices { available } } }  fragment TravelFragment on MyTravelAtlas { visitedCountries { visitedCountries(after: null, limit: 200) { nodes { country { id isoCode name } date visible } } visitedCountriesCount } }  fragment GiftImageFragment on MyGift { image { name formats } }  fragment PhotoFragment on MyPhoto { id urls { square squareLarge xHuge huge } relativeFaceCenter { percent { x y } } verified moderation { status } }  fragment PhotosFragment on MyPhotos { default { __typename ...PhotoFragment } photos(after: null, limit: 3) { nodes { __typename ...PhotoFragment } } photosCount }  fragment InterestFragment on MyInterest { interestId text }  fragment GiftFormatsFragment on Ui { giftFormats { formatId type urlTemplate width height } }"
  }
}
