/*
 * Writes the query's single variable, its userId string, into the caller's JSON writer under the
 * key userId.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import ru.lorrevio.client.api.ql.OpponentProfileQuery

object OpponentProfileQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: OpponentProfileQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("userId")
        StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
}
