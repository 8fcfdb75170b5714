// Stand-in for ru.ok.android.api.json.JsonParser of OK's api-core library (no registry serves it).
package ru.ok.android.api.json

import java.io.IOException

fun interface JsonParser<out T> {
    @Throws(IOException::class, JsonParseException::class)
    fun parse(reader: JsonReader): T
}
