/*
 * Describes a GraphQL query with no variables that asks for the caller's own account id, profile
 * name and age, balance and vip flag. The Apollo runtime sends OPERATION_DOCUMENT under
 * OPERATION_NAME and OPERATION_ID. It parses the JSON reply through adapter() into the Data, My
 * and Profile chain. rootField() describes the same selection tree under the root Query type.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.AccountVipBalanceQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.AccountVipBalanceQuerySelections

class AccountVipBalanceQuery : Query<AccountVipBalanceQuery.Data> {
  /**
   * The query has no fields, so every instance equals every other, and hashCode returns the class
   * hash to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == AccountVipBalanceQuery::class

  override fun hashCode(): Int = AccountVipBalanceQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<Data> = AccountVipBalanceQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  )
  .selections(selections = AccountVipBalanceQuerySelections.__mySelections)
  .build()

  data class Data(
    val my: AccountVipBalanceQuery.My,
  ) : Query.Data

  data class My(
    val id: String,
    val profile: AccountVipBalanceQuery.Profile,
    val balance: Double,
    val vip: Boolean,
  )

  /**
   * Own profile
   */
  data class Profile(
    val name: String,
    /**
     * Age of user
     */
    val age: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "55dbf027db6d9279e4b0e25aa4dd3a2610c9996f4cc05d21d84edc6cb5a41bd6"

    /**
     * The fields named here must match the Data, My and Profile properties and the response
     * adapter, so a change to one needs the others changed too.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AccountVipBalanceQuery { my { id profile { name age } balance vip } }"

    const val OPERATION_NAME: String = "AccountVipBalanceQuery"
  }
}
