/*
 * Writes the variables of the encounters query into an open JSON object, one name followed by one
 * value per field. ageFrom, ageTo, gender and limit are written on every call. The remaining five
 * are Optional and are written only when Present. An Absent field leaves its key out of the
 * request entirely. A Present value holding null writes an explicit JSON null.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import ru.lorrevio.client.api.ql.EncountersQuery
import ru.lorrevio.client.api.ql.type.adapter.GeoPointArg_InputAdapter

object EncountersQuery_VariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: EncountersQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Each name call must come before its value, because the writer pairs the next value with
        // the last name it was given.
        writer.name("ageFrom")
        IntAdapter.toJson(writer, customScalarAdapters, value.ageFrom)
        writer.name("ageTo")
        IntAdapter.toJson(writer, customScalarAdapters, value.ageTo)
        writer.name("gender")
        StringAdapter.toJson(writer, customScalarAdapters, value.gender)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, value.limit)
        // For example, Optional.Absent writes no offsetPhotoId key, while Optional.Present(null)
        // writes "offsetPhotoId": null. present() unwraps the Optional, and nullable() allows the
        // null inside it.
        if (value.offsetPhotoId is Optional.Present) {
            writer.name("offsetPhotoId")
            LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.offsetPhotoId)
        }
        if (value.coordinates is Optional.Present) {
            writer.name("coordinates")
            // obj() writes the braces around the fields that GeoPointArg_InputAdapter emits for
            // the coordinates value.
            GeoPointArg_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.coordinates)
        }
        if (value.heightFrom is Optional.Present) {
            writer.name("heightFrom")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.heightFrom)
        }
        if (value.heightTo is Optional.Present) {
            writer.name("heightTo")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.heightTo)
        }
        if (value.location is Optional.Present) {
            writer.name("location")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.location)
        }
    }
}
