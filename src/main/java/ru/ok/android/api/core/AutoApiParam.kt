package ru.ok.android.api.core

import java.io.IOException
import ru.ok.android.api.json.JsonSerializeException
import ru.ok.android.api.json.JsonWriter

/**
 * The base class for the parameters that will be sent in each request to the services.
 *
 * @param name - name of param.
 */
abstract class AutoApiParam(val name: String) {
    /**
     * Returns true by default, so the parameter suits every authority unless a subclass narrows
     * it.
     */
    open fun isSuitable(authority: String): Boolean {
        return true
    }

    @Throws(IOException::class, JsonSerializeException::class)
    abstract fun write(writer: JsonWriter)
}
