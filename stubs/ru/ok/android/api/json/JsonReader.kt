// Stand-in for ru.ok.android.api.json.JsonReader of OK's api-core library (no registry serves it):
// only the members this project calls.
package ru.ok.android.api.json

import java.io.IOException

interface JsonReader {
    @Throws(IOException::class, JsonParseException::class)
    fun beginObject()

    @Throws(IOException::class, JsonParseException::class)
    fun endObject()

    @Throws(IOException::class, JsonParseException::class)
    fun beginArray()

    @Throws(IOException::class, JsonParseException::class)
    fun endArray()

    @Throws(IOException::class, JsonParseException::class)
    fun hasNext(): Boolean

    @Throws(IOException::class, JsonParseException::class)
    fun name(): String

    @Throws(IOException::class, JsonParseException::class)
    fun stringValue(): String

    @Throws(IOException::class, JsonParseException::class)
    fun intValue(): Int

    @Throws(IOException::class, JsonParseException::class)
    fun skipValue()

    /** A reader limited to the next value. */
    @Throws(IOException::class, JsonParseException::class)
    fun createChildReader(): JsonReader
}
