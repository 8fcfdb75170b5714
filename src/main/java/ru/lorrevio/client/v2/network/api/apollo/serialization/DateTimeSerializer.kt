/*
 * Converts Apollo date-time scalar values between JSON strings and java.util.Date, reading in
 * fromJson and writing in toJson through one shared formatter.
 */
package ru.lorrevio.client.v2.network.api.apollo.serialization

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateTimeSerializer : Adapter<Date> {

    /**
     * The pattern has no zone field, so values are read and written in the device's default time
     * zone; SimpleDateFormat holds mutable state, so every use locks on it.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        return try {
            synchronized(dateFormat) { dateFormat.parse(reader.nextString()) }!!
        } catch (e: ParseException) {
            // A malformed date string fails the whole read as an unchecked exception.
            throw RuntimeException(e)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
        writer.value(synchronized(dateFormat) { dateFormat.format(value) })
    }
}
