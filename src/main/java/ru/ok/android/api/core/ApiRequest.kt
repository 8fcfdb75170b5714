package ru.ok.android.api.core

import android.net.Uri
import java.io.IOException
import ru.ok.android.api.json.JsonSerializeException
import ru.ok.android.api.json.JsonWriter

interface ApiRequest {
    /**
     * Address of the API method this request invokes.
     */
    val uri: Uri

    /**
     * Defaults assume a repeatable GET in session scope, uncompressed and reported; override only
     * what differs.
     */
    fun shouldPost(): Boolean {
        return false
    }

    fun canRepeat(): Boolean {
        return true
    }

    val scope: ApiScope
        get() = ApiScope.SESSION

    fun shouldGzip(): Boolean {
        return false
    }

    fun shouldReport(): Boolean {
        return true
    }

    /**
     * The request priority.
     */
    val priority: Int
        get() = 16

    /**
     * Identifies whether there are the parameters in [writeParams].
     *
     * @return true in case of parameter is not empty, otherwise - false.
     */
    fun willWriteParams(): Boolean {
        // Defaults to true so writeParams is called unless a request overrides this to report no
        // parameters.
        return true
    }

    @Throws(IOException::class, JsonSerializeException::class)
    fun writeParams(writer: JsonWriter)

    /**
     * Identifies whether there are the parameters in [writeSupplyParams].
     *
     * @return true in case of parameter is not empty, otherwise - false.
     */
    fun willWriteSupplyParams(): Boolean {
        // Defaults to false, matching the empty writeSupplyParams body; override both together.
        return false
    }

    @Throws(IOException::class, JsonSerializeException::class)
    fun writeSupplyParams(writer: JsonWriter) {
    }
}
