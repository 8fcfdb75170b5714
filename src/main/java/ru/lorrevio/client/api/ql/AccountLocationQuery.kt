/*
 * Describes a fixed GraphQL query for the current account's profile location, giving the
 * location's own id and name plus the ids of its country, region and city. As with the counters
 * query, the client sends the document text, the root field uses the shared selections, and the
 * adapter builds the nested data classes from the reply.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.AccountLocationQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.selections.AccountLocationQuerySelections

class AccountLocationQuery : Query<AccountLocationQuery.Data> {
    companion object {
        /**
         * The operation in this text is named AccountLocation, and name() returns that operation
         * name rather than the class name AccountLocationQuery.
         */
        fun operationDocument(): String =
            "query AccountLocation { my { profile { location { id country { id } region { id } city { id } name } } } }"
    }

    override fun id(): String = "3c8551e62a933f84b2b6b025161aafc75e1bb39d4aa76d6b69eddd7fa6f9fdba"

    override fun name(): String = "AccountLocation"

    override fun document(): String = operationDocument()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ru.lorrevio.client.api.ql.type.Query.type)
        .selections(AccountLocationQuerySelections.rootSelections)
        .build()

    override fun adapter(): Adapter<Data> = AccountLocationQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // No variables.
    }

    /**
     * All instances are equal, since the query takes no variables.
     */
    override fun equals(other: Any?): Boolean = other is AccountLocationQuery

    override fun hashCode(): Int = AccountLocationQuery::class.hashCode()

    data class Data(
        val my: My,
    ) : Query.Data

    data class My(
        val profile: Profile,
    )

    data class Profile(
        val location: Location,
    )

    /**
     * Country, region and city carry only their ids here; name is the one readable label the query
     * asks for.
     */
    data class Location(
        val id: String,
        val country: Country,
        val region: Region,
        val city: City,
        val name: String,
    )

    data class Country(
        val id: String,
    )

    data class Region(
        val id: String,
    )

    data class City(
        val id: String,
    )
}
