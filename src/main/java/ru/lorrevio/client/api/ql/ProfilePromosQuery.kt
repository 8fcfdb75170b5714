/*
 * Describes one GraphQL query operation for the Apollo runtime. It carries the single userId
 * variable and gives the runtime the query text, operation name and id, the compiled selections
 * and a response adapter. It also defines the nested result types that the adapter builds. The
 * runtime writes userId into the request through serializeVariables, and adapter() parses the
 * response into Data, whose my, user and systemSettings branches match the three top-level fields
 * in QUERY_TEXT. userId is lateinit, so it must be assigned before equals, hashCode, toString or
 * serializeVariables read it.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ProfilePromosQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ProfilePromosQuery_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ProfilePromosQuerySelections
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Gender

public class ProfilePromosQuery : Query<ProfilePromosQuery.Data> {
  /**
   * Assigned after construction; reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  public lateinit var userId: String

  /**
   * obj() wraps the generated Data adapter as an object adapter, which the runtime uses to read
   * the response's data object.
   */
  public override fun adapter(): Adapter<ProfilePromosQuery.Data> = ProfilePromosQuery_ResponseAdapter.Data.obj() 

  public override fun document(): String = QUERY_TEXT


  /**
   * Two queries are equal when their userId values match, so separate instances for the same user
   * compare equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfilePromosQuery) return false

    if (userId != other.userId) return false
    return true
  }

  public override fun hashCode(): Int {
    return userId.hashCode()
  }


  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * The root field is named data and typed as the schema's Query type, and it carries the field
   * list from ProfilePromosQuerySelections.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", ru.lorrevio.client.api.ql.type.Query.type)
      .selections(ProfilePromosQuerySelections.selections)
      .build()

  /**
   * Hands this query to the variables adapter so that it can read userId; withDefaultValues is
   * passed through unchanged.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ProfilePromosQuery_VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  public override fun toString(): String = "ProfilePromosQuery(userId=$userId)"

  /**
   * teamo is nullable, matching an optional teamo object under my.
   */
  public class My(
    public val teamo: Teamo?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is My) return false

      if (teamo != other.teamo) return false
      return true
    }

    /**
     * The hashCode extension on a nullable value gives 0 for null, so a My without teamo hashes to
     * 0.
     */
    public override fun hashCode(): Int = 
          teamo.hashCode()


    public override fun toString(): String = "My(teamo=$teamo)"
  }

  /**
   * The root of the parsed response: my and systemSettings are required, while user is nullable
   * and may come back null.
   */
  public class Data(
    public val my: My,
    public val user: User?,
    public val systemSettings: SystemSettings,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (my != other.my) return false
      if (user != other.user) return false
      if (systemSettings != other.systemSettings) return false
      return true
    }

    /**
     * Combines fields in order with the 31 multiplier, and a null user adds 0; field hashes 3,
     * null and 5 give (31*3+0)*31+5 = 2888.
     */
    public override fun hashCode(): Int {
      var result = my.hashCode()
      result = 31 * result + (user?.hashCode() ?: 0)
      result = 31 * result + (systemSettings.hashCode())
      return result
    }


    public override fun toString(): String = "Data(my=$my, user=$user, systemSettings=$systemSettings)"
  }

  /**
   * List equality compares elements pairwise in order, so two Teamo values are equal only when
   * their SurveyResult lists match element by element.
   */
  public class Teamo(
    public val surveyResults: List<SurveyResult>?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Teamo) return false

      if (surveyResults != other.surveyResults) return false
      return true
    }

    public override fun hashCode(): Int = 
          surveyResults.hashCode()


    public override fun toString(): String = "Teamo(surveyResults=$surveyResults)"
  }

  /**
   * Kept apart from Teamo because the user's teamo selects compatibility rather than survey
   * results.
   */
  public class Teamo1(
    public val compatibility: Int?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Teamo1) return false

      if (compatibility != other.compatibility) return false
      return true
    }

    public override fun hashCode(): Int = 
          compatibility.hashCode()


    public override fun toString(): String = "Teamo1(compatibility=$compatibility)"
  }

  /**
   * gender is always present, while teamo may be null.
   */
  public class User(
    public val teamo: Teamo1?,
    public val gender: Gender,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false

      if (teamo != other.teamo) return false
      if (gender != other.gender) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = teamo.hashCode()
      result = 31 * result + (gender.hashCode())
      return result
    }


    public override fun toString(): String = "User(teamo=$teamo, gender=$gender)"
  }

  public class SurveyResult(
    public val points: Int,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SurveyResult) return false

      if (points != other.points) return false
      return true
    }

    /**
     * The hash of a boxed Integer is its value, so points 12 hashes to 12.
     */
    public override fun hashCode(): Int = Integer.valueOf(points).hashCode()


    public override fun toString(): String = "SurveyResult(points=$points)"
  }

  public class SystemSettings(
    public val promoServices: PromoServices,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SystemSettings) return false

      if (promoServices != other.promoServices) return false
      return true
    }

    public override fun hashCode(): Int = promoServices.hashCode()


    public override fun toString(): String = "SystemSettings(promoServices=$promoServices)"
  }

  /**
   * available holds AvailablePromoServices values in response order; the list itself is never
   * null.
   */
  public class PromoServices(
    public val available: List<AvailablePromoServices>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PromoServices) return false

      if (available != other.available) return false
      return true
    }

    public override fun hashCode(): Int = available.hashCode()


    public override fun toString(): String = "PromoServices(available=$available)"
  }

  public companion object {
    /**
     * Returned by id(); it is a constant, so editing QUERY_TEXT does not change it here.
     */
    public const val OPERATION_ID: String = "e6639d45600d3d2d2f02661e86970731242ac04fbb81b8f878acd8ca3c8016f9"

    public const val OPERATION_NAME: String = "ProfilePromosQuery"

    /**
     * The getter rebuilds the string on every read and interpolates OPERATION_NAME, so the text
     * begins with query ProfilePromosQuery; the escaped dollar keeps $userId literal as the
     * GraphQL variable.
     */
    public val QUERY_TEXT: String
      get() = "query $OPERATION_NAME(\$userId: UserId!) { my { teamo { surveyResults { points } } } user(userId: \$userId) { teamo { compatibility } gender } systemSettings { promoServices { available } } }"
  }
}
