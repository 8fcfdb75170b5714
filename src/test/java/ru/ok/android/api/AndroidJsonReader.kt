/*
 * Adapts Android's streaming android.util.JsonReader over a string to the OK API JsonReader, one
 * delegated call per method, so parsers can read a literal server answer.
 */
package ru.ok.android.api

import java.io.StringReader
import ru.ok.android.api.json.JsonReader

/** The OK API's JsonReader over Android's streaming reader, to feed the parsers a server answer. */
class AndroidJsonReader(json: String) : JsonReader {
    private val reader = android.util.JsonReader(StringReader(json))

    override fun beginObject() = reader.beginObject()
    override fun endObject() = reader.endObject()
    override fun beginArray() = reader.beginArray()
    override fun endArray() = reader.endArray()
    override fun hasNext(): Boolean = reader.hasNext()
    override fun name(): String = reader.nextName()
    override fun stringValue(): String = reader.nextString()
    override fun intValue(): Int = reader.nextInt()
    override fun skipValue() = reader.skipValue()
    /**
     * Child readers are this same reader, so anything read through a child also advances the
     * parent's stream.
     */
    override fun createChildReader(): JsonReader = this
}
