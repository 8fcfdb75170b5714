/*
 * Describes a GraphQL query that fetches one user's teamo compatibility and full survey results,
 * for the Apollo runtime. Here userId is a constructor val, so the query is complete once it is
 * built, and equals and hashCode depend only on userId. The runtime writes userId through the
 * variables adapter, sends QUERY_TEXT or OPERATION_ID, and parses the response via adapter() into
 * Data, then User, Teamo and a list of SurveyResult. Every level below Data is nullable, so
 * callers must handle a missing user, teamo, compatibility or survey list.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ProfileTeamoScoresQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ProfileTeamoScoresQuery_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ProfileTeamoScoresQuerySelections

public class ProfileTeamoScoresQuery(
  public val userId: String,
) : Query<ProfileTeamoScoresQuery.Data> {
  public override fun adapter(): Adapter<ProfileTeamoScoresQuery.Data> = ProfileTeamoScoresQuery_ResponseAdapter.Data.obj() 

  public override fun document(): String = QUERY_TEXT


  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileTeamoScoresQuery) return false

    if (userId != other.userId) return false
    return true
  }

  public override fun hashCode(): Int {
    return userId.hashCode()
  }


  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * Pairs the field list from ProfileTeamoScoresQuerySelections with the schema's Query type under
   * the root name data.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", ru.lorrevio.client.api.ql.type.Query.type)
      .selections(ProfileTeamoScoresQuerySelections.selections)
      .build()

  /**
   * Passes this query to the variables adapter's serializeVariables so that it can write userId.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ProfileTeamoScoresQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  public override fun toString(): String = "ProfileTeamoScoresQuery(userId=$userId)"

  public class Data(
    public val user: User?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (user != other.user) return false
      return true
    }

    /**
     * For a null user this gives 0 rather than throwing.
     */
    public override fun hashCode(): Int = user.hashCode()


    public override fun toString(): String = "Data(user=$user)"
  }

  public class User(
    public val teamo: Teamo?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false

      if (teamo != other.teamo) return false
      return true
    }

    public override fun hashCode(): Int = teamo.hashCode()


    public override fun toString(): String = "User(teamo=$teamo)"
  }

  /**
   * Despite its singular name, surveyResult holds a list, and it is null when the response omits
   * it.
   */
  public class Teamo(
    public val compatibility: Int?,
    public val surveyResult: List<SurveyResult>?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Teamo) return false

      if (compatibility != other.compatibility) return false
      if (surveyResult != other.surveyResult) return false
      return true
    }

    /**
     * A null compatibility starts the hash at 0 and a null list adds 0; compatibility 7 with no
     * list gives 31*7+0 = 217.
     */
    public override fun hashCode(): Int {
      var result = compatibility.hashCode()
      result = 31 * result + (surveyResult?.hashCode() ?: 0)
      return result
    }


    public override fun toString(): String = "Teamo(compatibility=$compatibility, surveyResult=$surveyResult)"
  }

  /**
   * All four fields are non-null, and two results are equal only when id, description, points and
   * title all match.
   */
  public class SurveyResult(
    public val id: Int,
    public val description: String,
    public val points: Int,
    public val title: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SurveyResult) return false

      if (id != other.id) return false
      if (description != other.description) return false
      if (points != other.points) return false
      if (title != other.title) return false
      return true
    }

    /**
     * Combines fields in declaration order with the 31 multiplier; a boxed Integer hashes to its
     * own value, so id 2 and points 4 contribute 2 and 4.
     */
    public override fun hashCode(): Int {
      var result = Integer.valueOf(id).hashCode()
      result = 31 * result + (description.hashCode())
      result = 31 * result + (Integer.valueOf(points).hashCode())
      result = 31 * result + (title.hashCode())
      return result
    }


    public override fun toString(): String = "SurveyResult(id=$id, description=$description, points=$points, title=$title)"
  }

  public companion object {
    public const val OPERATION_ID: String = "9136557cf3a04c7689dbd130242cb64b3df327d4d2011f981309e9569e65fbcd"

    /**
     * Differs from the class name, and QUERY_TEXT interpolates it, so the operation sent is named
     * ProfileTeamoScores.
     */
    public const val OPERATION_NAME: String = "ProfileTeamoScores"

    /**
     * Rebuilt on every read; the escaped dollar leaves $userId in the text as the GraphQL
     * variable.
     */
    public val QUERY_TEXT: String
      get() = "query $OPERATION_NAME(\$userId: UserId!) { user(userId: \$userId) { teamo { compatibility surveyResult { id description points title } } } }"
  }
}
