package com.apollographql.apollo.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.time.OffsetDateTime
import java.util.Date

/**
 * Stand-in for apollo-adapters' DateAdapter (the artifact is not served to this build): reads and
 * writes an ISO-8601 date-time string such as "2010-06-01T22:19:44.475Z" as a java.util.Date.
 */
object DateAdapter : Adapter<Date> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date =
        Date.from(OffsetDateTime.parse(reader.nextString()!!).toInstant())

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
        writer.value(value.toInstant().toString())
    }
}
