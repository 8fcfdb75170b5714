/*
 * Declares a GraphQL query with no variables that fetches, in one request, the user's email from
 * my.profile and the emailVerified flag from my.verification. Apollo sends it using id, name and
 * document, and gets the field shape from MyEmailVerifiedQuerySelections through rootField. The
 * response adapter parses the reply into Data, whose My holds Profile and Verification side by
 * side.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.MyEmailVerifiedQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.MyEmailVerifiedQuerySelections

class MyEmailVerifiedQuery() : Query<MyEmailVerifiedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  ).selections(MyEmailVerifiedQuerySelections.mySelections).build()

  override fun adapter(): Adapter<Data> = MyEmailVerifiedQuery_ResponseAdapter.Data.obj()

  /**
   * Writes nothing because the document has no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * Instances carry no state, so any two are equal, which matches the class-based hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val my: My
  ) : Query.Data

  data class My(
    val profile: Profile,
    val verification: Verification
  )

  /**
   * Typed Any, so callers must check or cast the email before using it as a specific type.
   */
  data class Profile(
    val email: Any
  )

  /**
   * Non-null, so the flag is always true or false once the reply is parsed.
   */
  data class Verification(
    val emailVerified: Boolean
  )

  companion object {
    const val OPERATION_ID: String = "664a2022c1ffce929a83c5d7496c4be9b68591fed0fc6f0ae0794b121f811396"

    const val OPERATION_NAME: String = "MyEmailVerified"
    val OPERATION_DOCUMENT: String
      get() = "query MyEmailVerified { my { profile { email } verification { emailVerified } } }"
  }
}
