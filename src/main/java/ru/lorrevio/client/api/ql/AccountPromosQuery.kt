/*
 * Defines a GraphQL query with no variables that fetches three things in one request: the
 * account's survey points, the profile gender and the promo services listed as available in the
 * system settings. adapter() decodes the response into Data, which splits into the account branch
 * (My) and the SystemSettings branch. document() returns the query text, and rootField() returns
 * the compiled selections for the root Query type.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.AccountPromosQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.AccountPromosQuerySelections
import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.api.ql.type.Gender

class AccountPromosQuery : Query<AccountPromosQuery.Data> {
    data class Data(
        val my: My,
        val systemSettings: SystemSettings,
    ) : Query.Data

    /**
     * teamo is nullable, and so is the surveyResults list inside it. Code that reads points must
     * handle both a missing teamo and a missing list. profile is non-null here.
     */
    data class My(
        val teamo: Teamo?,
        val profile: Profile,
    )

    data class Teamo(
        val surveyResults: List<SurveyResult>?,
    )

    data class SurveyResult(
        val points: Int,
    )

    data class Profile(
        val gender: Gender,
    )

    data class SystemSettings(
        val promoServices: PromoServices,
    )

    /**
     * available is a non-null list of AvailablePromoServices enum values. An empty list is still a
     * valid, non-null value.
     */
    data class PromoServices(
        val available: List<AvailablePromoServices>,
    )

    override fun adapter(): Adapter<Data> = AccountPromosQuery_ResponseAdapter.Data.obj()

    override fun document(): String = QUERY_TEXT

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Any two instances are equal, since the query carries no variables that could tell them
     * apart.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = ru.lorrevio.client.api.ql.type.Query.type
        ).selections(AccountPromosQuerySelections.rootSelections)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    companion object {
        const val OPERATION_ID: String = "3f96f90f64bb87cee2243d5d5b1d2bd4c8281c5050ee61886f779ecfaf700c44"

        const val OPERATION_NAME: String = "AccountPromosQuery"

        val QUERY_TEXT: String
            get() = "query AccountPromosQuery { my { teamo { surveyResults { points } } profile { gender } } systemSettings { promoServices { available } } }"
    }
}
