/*
 * Describes one GraphQL profile request and the typed result it decodes into. A caller builds
 * ProfileQuery with userId and hitType. serializeVariables writes those two values as the
 * operation variables, document supplies the query text, and adapter decodes the JSON response
 * into the nested Data tree. rootField pairs the root Query type with ProfileQuerySelections, so
 * the runtime sees the same selection set that the text requests. The nested data classes follow
 * the selection shape one to one, so queryText, these classes, ProfileQuery_ResponseAdapter and
 * ProfileQuerySelections have to change together.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ProfileQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ProfileQuery_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ProfileQuerySelections
import ru.lorrevio.client.api.ql.type.AlcoholAttitude
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Children
import ru.lorrevio.client.api.ql.type.DatingGoals
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.SmokingAttitude
import ru.lorrevio.client.api.ql.type.ZodiacSign

/**
 * Instances behave as values. equals and hashCode compare only userId and hitType, so two queries
 * built with the same arguments are interchangeable as map or set keys.
 */
class ProfileQuery(
  val userId: String,
  val hitType: Int
) : Query<ProfileQuery.Data> {
  /**
   * Decoding goes through ProfileQuery_ResponseAdapter.Data wrapped by obj(), which reads a JSON
   * object. That adapter has to read exactly the fields that Data and its nested classes declare.
   */
  override fun adapter(): Adapter<Data> = ProfileQuery_ResponseAdapter.Data.obj()

  /**
   * The text sent to the server comes from the companion's queryText, so document() and the nested
   * classes describe the same selection.
   */
  override fun document(): String = queryText()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ProfileQuery) {
      return false
    }
    // Only the two constructor arguments define identity, because the class holds no other state.
    if (userId != other.userId) return false
    if (hitType != other.hitType) return false

    return true
  }

  override fun hashCode(): Int {
    var result = userId.hashCode()
    // Uses the usual multiply-by-31 combine. For userId "a" (hash 97) and hitType 2, the result is
    // 31 * 97 + 2 = 3009, using the same two fields that equals compares.
    result = 31 * result + hitType.hashCode()
    return result
  }

  /**
   * Returns the same constant string for every instance, whatever userId and hitType are.
   */
  override fun id(): String = "b7ef11a89ec4e506cdcd43c2be004173df089798c979349473583ce4221278b7"

  /**
   * Matches the operation name declared at the start of queryText.
   */
  override fun name(): String = "ProfileQuery"

  /**
   * The root type is written fully qualified because the simple name Query in this file refers to
   * the imported Apollo Query interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  ).selections(ProfileQuerySelections.querySelections)
  .build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes withDefaultValues and customScalarAdapters through unchanged. userId is declared as
    // the UserId! scalar in queryText but is held as a String here.
    ProfileQuery_VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Prints the userId value in plain text, so a logged query shows which profile was requested.
   */
  override fun toString(): String = "ProfileQuery(userId=$userId, hitType=$hitType)"

  /**
   * user is the only nullable root field, so callers must handle a missing user. my, ui and
   * systemSettings are non-null types whenever decoding succeeds.
   */
  data class Data(
    val my: My,
    val user: User?,
    val ui: Ui,
    val systemSettings: SystemSettings
  ) : Query.Data

  data class My(
    val teamo: Teamo?
  )

  /**
   * This is my.teamo, the caller's own survey data; both teamo and its surveyResults list may be
   * null.
   */
  data class Teamo(
    val surveyResults: List<SurveyResult>?
  )

  data class SurveyResult(
    val points: Int
  )

  /**
   * queryText requests relations twice: once for contact, winkedByMe and spaceTimeLocation, and
   * once more for distance. Both selections land in the single Relations object here.
   */
  data class User(
    val id: String,
    val name: String,
    val gender: Gender,
    val isBirthdayToday: Boolean?,
    val location: Location,
    val age: Int?,
    val verification: Verification,
    val dating: Dating,
    val photos: Photos,
    val travelAtlas: TravelAtlas,
    val online: Online?,
    val deleted: Boolean,
    val vip: Vip,
    val relations: Relations,
    val teamo: Teamo1?,
    val interests: Interests,
    val zodiacSign: ZodiacSign?,
    val compatibility: Int,
    val incognito: Boolean,
    val isPossibleIgnore: Boolean?
  )

  data class Location(
    val id: String,
    val name: String,
    val region: Region
  )

  data class Region(
    val name: String
  )

  data class Verification(
    val verifiedPhotos: Boolean,
    val verifiedAccount: Boolean
  )

  /**
   * Attributes are typed with schema enums. Appearance, Constitution, Education, HomeStatus,
   * LookFor, MaterialStatus and Orientation are fully qualified because nested classes with those
   * names further down would shadow them. lookFor is the only list here typed as non-null.
   */
  data class Dating(
    val alcohol: AlcoholAttitude?,
    val aboutMe: String,
    val appearance: ru.lorrevio.client.api.ql.type.Appearance?,
    val children: Children?,
    val constitution: ru.lorrevio.client.api.ql.type.Constitution?,
    val datingGoals: List<DatingGoals>?,
    val education: ru.lorrevio.client.api.ql.type.Education?,
    val height: Int?,
    val homeStatus: ru.lorrevio.client.api.ql.type.HomeStatus?,
    val knownLanguages: List<Any>?,
    val lookFor: List<ru.lorrevio.client.api.ql.type.LookFor>,
    val lookForAge: LookForAge,
    val materialStatus: ru.lorrevio.client.api.ql.type.MaterialStatus?,
    val orientation: ru.lorrevio.client.api.ql.type.Orientation?,
    val smoking: SmokingAttitude?,
    val weight: Int?
  )

  data class LookForAge(
    val from: Int,
    val to: Int
  )

  /**
   * The photos connection is requested with limit: 6, and photosCount is a separate field from
   * that limited nodes list. default is selected on its own path and, unlike Node, also carries
   * liked and voteable.
   */
  data class Photos(
    val default: Default?,
    val photosCount: Int,
    val photos: Photos1
  )

  data class Default(
    val id: Long,
    val urls: Urls,
    val relativeFaceCenter: RelativeFaceCenter?,
    val verified: Boolean,
    val width: Int,
    val height: Int,
    val liked: Boolean?,
    val voteable: Boolean
  )

  data class Urls(
    val huge: String,
    val xHuge: String?,
    val square: String,
    val squareLarge: String
  )

  /**
   * The face centre is optional at two levels, since relativeFaceCenter and percent may each be
   * null. x and y are non-null whenever percent is present.
   */
  data class RelativeFaceCenter(
    val percent: Percent?
  )

  data class Percent(
    val x: Int,
    val y: Int
  )

  data class Photos1(
    val nodes: List<Node>
  )

  data class Node(
    val id: Long,
    val urls: Urls1,
    val relativeFaceCenter: RelativeFaceCenter1?,
    val verified: Boolean,
    val width: Int,
    val height: Int
  )

  /**
   * Urls1, RelativeFaceCenter1 and Percent1 repeat the fields of Urls, RelativeFaceCenter and
   * Percent. They are still distinct types, because each selection path gets its own class.
   */
  data class Urls1(
    val huge: String,
    val xHuge: String?,
    val square: String,
    val squareLarge: String
  )

  data class RelativeFaceCenter1(
    val percent: Percent1?
  )

  data class Percent1(
    val x: Int,
    val y: Int
  )

  data class TravelAtlas(
    val visitedCountries: VisitedCountries
  )

  /**
   * The query nests a connection named visitedCountries inside a field of the same name. That
   * connection is requested from the start (after: null) with limit: 200.
   */
  data class VisitedCountries(
    val visitedCountries: VisitedCountries1
  )

  data class VisitedCountries1(
    val nodes: List<Node1>
  )

  data class Node1(
    val country: Country
  )

  data class Country(
    val isoCode: String,
    val name: String
  )

  data class Online(
    val status: Boolean,
    val description: String
  )

  data class Vip(
    val active: Boolean,
    val presentVip: PresentVip?
  )

  data class PresentVip(
    val days: Int,
    val hidden: Boolean,
    val presenter: Presenter?
  )

  /**
   * A reduced profile: only a small square photo URL, the city name, online status and photo
   * verification are selected, so none of the user classes are reused.
   */
  data class Presenter(
    val id: String,
    val name: String,
    val age: Int?,
    val photos: Photos2,
    val location: Location1,
    val online: Online1?,
    val verification: Verification1,
    val gender: Gender,
    val deleted: Boolean
  )

  data class Photos2(
    val default: Default1?
  )

  data class Default1(
    val urls: Urls2
  )

  data class Urls2(
    val squareSmall: String
  )

  data class Location1(
    val city: City
  )

  data class City(
    val name: String
  )

  data class Online1(
    val status: Boolean
  )

  data class Verification1(
    val verifiedPhotos: Boolean
  )

  data class Relations(
    val contact: Contact?,
    val winkedByMe: Boolean,
    val spaceTimeLocation: SpaceTimeLocation?,
    val distance: Distance?
  )

  data class Contact(
    val contactId: String,
    val favorite: Boolean,
    val favoriteByThem: Boolean,
    val ignoredByThem: Boolean
  )

  data class SpaceTimeLocation(
    val text: String
  )

  data class Distance(
    val text: String
  )

  /**
   * Separate from Teamo because this is the viewed user's teamo selection, which carries
   * compatibility rather than surveyResults.
   */
  data class Teamo1(
    val compatibility: Int?
  )

  /**
   * The inner interests connection is requested with limit: 10, while interestsCount is selected
   * as its own field next to it.
   */
  data class Interests(
    val interests: Interests1,
    val interestsCount: Int
  )

  data class Interests1(
    val nodes: List<Node2>
  )

  data class Node2(
    val interestId: Int,
    val text: String,
    val matchMy: Boolean?
  )

  data class Ui(
    val glossary: Glossary
  )

  data class Glossary(
    val datingProfile: DatingProfile
  )

  /**
   * kids is filled from the children field through the kids: children alias in queryText. That is
   * why the class is named Kid, which leaves the name Children for the schema enum used by Dating.
   */
  data class DatingProfile(
    val alcohol: List<Alcohol>,
    val appearance: List<Appearance>,
    val kids: List<Kid>,
    val constitution: List<Constitution>,
    val datingGoals: List<DatingGoal>,
    val education: List<Education>,
    val homeStatus: List<HomeStatus>,
    val knownLanguages: List<KnownLanguage>,
    val lookFor: List<LookFor>,
    val materialStatus: List<MaterialStatus>,
    val orientation: List<Orientation>,
    val smoking: List<Smoking>
  )

  /**
   * Every glossary entry class below has the same four nullable strings: a value, a lexeme, and
   * male and female lexemes. Each list still gets its own class.
   */
  data class Alcohol(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class Appearance(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class Kid(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class Constitution(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class DatingGoal(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class Education(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class HomeStatus(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class KnownLanguage(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class LookFor(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class MaterialStatus(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class Orientation(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class Smoking(
    val value: String?,
    val lexeme: String?,
    val maleLexeme: String?,
    val femaleLexeme: String?
  )

  data class SystemSettings(
    val promoServices: PromoServices
  )

  /**
   * available holds AvailablePromoServices enum values rather than strings.
   */
  data class PromoServices(
    val available: List<AvailablePromoServices>
  )

  companion object {
    // ${'$'} emits a literal dollar sign, because a bare $ inside a Kotlin string would start a
    // template. The text must keep the same fields, aliases and arguments as the data classes and
    // ProfileQuerySelections.
    fun queryText(): String {
        return "query ProfileQuery(${'$'}userId: UserId!, ${'$'}hitType: Int!) { my { teamo { surveyResults { points } } } user(userId: ${'$'}userId, hitType: ${'$'}hitType) { id name gender isBirthdayToday location { id name region { name } } age verification { verifiedPhotos verifiedAccount } dating { alcohol aboutMe appearance children constitution datingGoals education height homeStatus knownLanguages lookFor lookForAge { from to } materialStatus orientation smoking weight } photos { default { id urls { huge xHuge square squareLarge } relativeFaceCenter { percent { x y } } verified width height liked voteable } photosCount photos(limit: 6) { nodes { id urls { huge xHuge square squareLarge } relativeFaceCenter { percent { x y } } verified width height } } } travelAtlas { visitedCountries { visitedCountries(after: null, limit: 200) { nodes { country { isoCode name } } } } } online { status description } deleted vip { active presentVip { days hidden presenter { id name age photos { default { urls { squareSmall } } } location { city { name } } online { status } verification { verifiedPhotos } gender deleted } } } relations { contact { contactId favorite favoriteByThem ignoredByThem } winkedByMe spaceTimeLocation { text } } teamo { compatibility } relations { distance { text } } interests { interests(after: null, limit: 10) { nodes { interestId text matchMy } } interestsCount } zodiacSign compatibility incognito isPossibleIgnore } ui { glossary { datingProfile { alcohol { value lexeme maleLexeme femaleLexeme } appearance { value lexeme maleLexeme femaleLexeme } kids: children { value lexeme maleLexeme femaleLexeme } constitution { value lexeme maleLexeme femaleLexeme } datingGoals { value lexeme maleLexeme femaleLexeme } education { value lexeme maleLexeme femaleLexeme } homeStatus { value lexeme maleLexeme femaleLexeme } knownLanguages { value lexeme maleLexeme femaleLexeme } lookFor { value lexeme maleLexeme femaleLexeme } materialStatus { value lexeme maleLexeme femaleLexeme } orientation { value lexeme maleLexeme femaleLexeme } smoking { value lexeme maleLexeme femaleLexeme } } } } systemSettings { promoServices { available } } }"
    }
  }
}
