/*
 * Feeds literal OK API JSON answers to the library's parsers and config extractors and checks what
 * they produce. A private request type pairs the real password-change parser and extractor with a
 * small fail parser. A batch of two such requests is parsed in answer order and turned into a new
 * ApiConfig. Other tests cover a password-change answer without a token and the percent encoding
 * of parameter values.
 */
package ru.ok.android.api

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiExecutableRequest
import ru.ok.android.api.core.ApiInvocationException
import ru.ok.android.api.core.ApiUris
import ru.ok.android.api.http.UrlEncoderOutputStream
import ru.ok.android.api.json.JsonParser
import ru.ok.android.api.json.JsonWriter
import ru.ok.android.api.methods.batch.execute.ApiRequestRecord
import ru.ok.android.api.methods.batch.execute.BatchApiConfigExtractor
import ru.ok.android.api.methods.batch.execute.BatchApiParser
import ru.ok.android.api.methods.users.changePassword.ChangePasswordApiExtractorV1
import ru.ok.android.api.methods.users.changePassword.ChangePasswordApiParserV1
import ru.ok.android.api.methods.users.changePassword.ChangePasswordApiResultV1
import ru.ok.android.api.session.ApiConfigExtractor

/** OK API answers as the server sends them, read by the tree's parsers and config extractors. */
@RunWith(AndroidJUnit4::class)
class OkApiAnswersTest {

    /**
     * Its ok answers go to the password-change parser and its config change to that method's
     * extractor; it writes no parameters.
     */
    private class ChangePassword : ApiExecutableRequest<ChangePasswordApiResultV1> {
        override val uri: Uri = ApiUris.methodUri("users.changePassword")
        override fun writeParams(writer: JsonWriter) {}
        override val okParser: JsonParser<ChangePasswordApiResultV1> = ChangePasswordApiParserV1
        /**
         * Reads only error_code from a fail object and skips every other field, so
         * {"error_code":102,"error_msg":"x"} gives an exception with code 102, and an object
         * without the field gives code 0.
         */
        override val failParser = JsonParser { reader ->
            reader.beginObject()
            var code = 0
            while (reader.hasNext()) if (reader.name() == "error_code") code = reader.intValue() else reader.skipValue()
            reader.endObject()
            ApiInvocationException(code, null)
        }
        override val configExtractor: ApiConfigExtractor<ChangePasswordApiResultV1> = ChangePasswordApiExtractorV1
    }

    /**
     * Base config for the extractors: user u1, token old, session key sk and secret ss.
     */
    private val signedIn = ApiConfig(appKey = "app", userId = "u1", authToken = "old").withSession("sk", "ss")

    @Test
    fun batchAnswerIsMatchedToRequestsByPositionAndItsTokenReplacesTheOldOne() {
        val requests = arrayOf<ApiRequestRecord<*>>(
            ApiRequestRecord("first", ChangePassword(), false, null),
            ApiRequestRecord("second", ChangePassword(), true, null),
        )
        // The answer carries no request names, so the first element, an ok with an unknown extra
        // field to skip, belongs to the first request, and the fail belongs to the second.
        val answer = """[{"ok":{"auth_token":"new","extra":1}},{"fail":{"error_code":102,"error_msg":"x"}}]"""

        val result = BatchApiParser(requests).parse(AndroidJsonReader(answer))

        assertEquals("users.changePassword", result.records[0].method)
        assertEquals("new", (result.records[0].getOrThrow() as ChangePasswordApiResultV1).authToken)
        assertEquals(102, result.records[1].exceptionOrNull?.errorCode)
        val next = BatchApiConfigExtractor.extractApiConfig(signedIn, result)
        assertEquals("u1", next.userId)
        assertEquals("new", next.authToken)
        assertEquals("sk", next.sessionKey)
    }

    @Test
    fun passwordChangeWithoutTokenKeepsTheOldOneAndNeedsASignedInUser() {
        val noToken = ChangePasswordApiParserV1.parse(AndroidJsonReader("""{"other":"x"}"""))
        assertNull(noToken.authToken)

        assertEquals("old", ChangePasswordApiExtractorV1.extractApiConfig(signedIn, noToken).authToken)
        assertThrows(IllegalArgumentException::class.java) {
            ChangePasswordApiExtractorV1.extractApiConfig(signedIn.withoutUser(), noToken)
        }
    }

    @Test
    fun parameterValuesArePercentEncodedExceptUnreservedCharacters() {
        val out = ByteArrayOutputStream()
        UrlEncoderOutputStream(out).use { it.write("a b/ü~-_.Z9".toByteArray(Charsets.UTF_8)) }
        // A space becomes %20 and a slash %2F; ü is two UTF-8 bytes, so it becomes %C3%BC;
        // letters, digits and ~-_. pass through unchanged.
        assertEquals("a%20b%2F%C3%BC~-_.Z9", out.toString("US-ASCII"))
    }
}
