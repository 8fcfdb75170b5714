/*
 * Reads a change-password response object, keeping only the auth_token string and skipping every
 * other field. An absent key yields a result whose token is null.
 */
package ru.ok.android.api.methods.users.changePassword

import ru.ok.android.api.json.JsonParser
import ru.ok.android.api.json.JsonReader

object ChangePasswordApiParserV1 : JsonParser<ChangePasswordApiResultV1> {

    override fun parse(reader: JsonReader): ChangePasswordApiResultV1 {
        var authToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each name must be followed by consuming its value, or the reader falls out of step.
            when (reader.name()) {
                "auth_token" -> authToken = reader.stringValue()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return ChangePasswordApiResultV1(authToken)
    }
}
