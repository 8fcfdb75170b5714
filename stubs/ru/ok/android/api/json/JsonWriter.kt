// Stand-in for ru.ok.android.api.json.JsonWriter of OK's api-core library (no registry serves it):
// only the members this project calls.
package ru.ok.android.api.json

import java.io.IOException

interface JsonWriter {
    @Throws(IOException::class, JsonSerializeException::class)
    fun name(name: String): JsonWriter

    @Throws(IOException::class, JsonSerializeException::class)
    fun value(value: String?): JsonWriter
}
