// Stand-in for ru.ok.android.ext.TokenLoginRequest of OK's calls SDK extension (no registry serves
// it): the anonymous login of a device by an access token. The token is read from its provider when
// the parameters are written.
package ru.ok.android.ext

import android.net.Uri
import javax.inject.Provider
import ru.ok.android.api.core.ApiExecutableRequest
import ru.ok.android.api.core.ApiInvocationException
import ru.ok.android.api.core.ApiScope
import ru.ok.android.api.core.ApiUris
import ru.ok.android.api.json.JsonParser
import ru.ok.android.api.json.JsonWriter
import ru.ok.android.api.methods.authV2.anonymLogin.AnonymLoginApiExtractor
import ru.ok.android.api.methods.authV2.anonymLogin.AnonymLoginApiResult
import ru.ok.android.api.methods.authV2.login.LoginApiConstants
import ru.ok.android.api.session.ApiConfigExtractor

class TokenLoginRequest(
    private val deviceId: String,
    private val tokenProvider: Provider<String>,
) : ApiExecutableRequest<AnonymLoginApiResult> {

    override val uri: Uri = ApiUris.methodUri("auth.anonymLogin")

    override val scope: ApiScope
        get() = ApiScope.APPLICATION

    override fun canRepeat(): Boolean = false

    override fun writeParams(writer: JsonWriter) {
        writer.name(LoginApiConstants.PARAM_NAME_DEVICE_ID).value(deviceId)
        writer.name("token").value(tokenProvider.get())
    }

    override val okParser: JsonParser<AnonymLoginApiResult> = JsonParser { reader ->
        var sessionKey: String? = null
        var sessionSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.name()) {
                LoginApiConstants.RESULT_NAME_SESSION_KEY -> sessionKey = reader.stringValue()
                LoginApiConstants.RESULT_NAME_SESSION_SECRET_KEY -> sessionSecret = reader.stringValue()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        AnonymLoginApiResult(
            sessionKey ?: throw ru.ok.android.api.json.JsonParseException("no session_key"),
            sessionSecret ?: throw ru.ok.android.api.json.JsonParseException("no session_secret_key"),
        )
    }

    override val failParser: JsonParser<ApiInvocationException> = JsonParser { reader ->
        var code = 0
        var message: String? = null
        var field: String? = null
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.name()) {
                "error_code" -> code = reader.intValue()
                "error_msg" -> message = reader.stringValue()
                "error_field" -> field = reader.stringValue()
                "error_data" -> data = reader.stringValue()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        ApiInvocationException(code, message, field, data)
    }

    override val configExtractor: ApiConfigExtractor<AnonymLoginApiResult> = AnonymLoginApiExtractor
}
