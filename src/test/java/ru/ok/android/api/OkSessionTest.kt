/*
 * Checks how the OK calls SDK obtains and keeps API sessions. A fake engine records each parameter
 * name and value a request writes and answers every call with one fixed session JSON. A small
 * in-memory ConfigurationStore holds the stored session, and the login extractor is called
 * directly.
 */
package ru.ok.android.api

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import ru.ok.android.api.core.ApiClientEngine
import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiExecutableRequest
import ru.ok.android.api.json.JsonWriter
import ru.ok.android.api.methods.authV2.login.LoginApiExtractor
import ru.ok.android.api.methods.authV2.login.LoginApiResult
import ru.ok.android.ext.TokenApiSessionCallback
import ru.ok.android.sdk.api.ConfigurationStore
import ru.ok.android.sdk.api.deprecated.DeprecatedExternApiConfigProvider

/** Getting and keeping an OK API session for the calls SDK. */
@RunWith(AndroidJUnit4::class)
class OkSessionTest {

    @Test
    fun tokenLoginReplacesTheUserWithAnAnonymousSession() {
        val sent = mutableMapOf<String, String?>()
        // Every request gets the same session answer, so the test checks which parameters were
        // sent and what the callback builds from that session.
        val engine = object : ApiClientEngine {
            override fun <T> execute(request: ApiExecutableRequest<T>, config: ApiConfig): T {
                request.writeParams(object : JsonWriter {
                    var name = ""
                    // Each name() call sets the key for the next value(), so the map pairs names
                    // with values in the order the request writes them.
                    override fun name(name: String) = apply { this.name = name }
                    override fun value(value: String?) = apply { sent[name] = value }
                })
                return request.okParser.parse(AndroidJsonReader("""{"session_key":"k","session_secret_key":"s"}"""))
            }
        }
        val config = ApiConfig(appKey = "app", userId = "u1", authToken = "t")

        val session = TokenApiSessionCallback(engine, null, "calls-token").provideAnonymousSession(config, null)

        assertEquals(mapOf("device_id" to "test", "token" to "calls-token"), sent)
        assertNull(session.userId)
        assertEquals("k", session.sessionKey)
        assertEquals("s", session.sessionSecret)
    }

    private class Store(override var sessionInfo: ConfigurationStore.SessionInfo?) : ConfigurationStore {
        override val appKey = "app"
        override val baseEndpoint = "https://api.ok.ru"
    }

    @Test
    fun storedSessionIsUsedOnlyWhenBothKeyAndSecretAreThere() {
        // Only the session key is stored, with a null secret, so the provider gives a config
        // without a session key.
        val halfStored = Store(ConfigurationStore.SessionInfo("k", null, null, null))
        assertNull(DeprecatedExternApiConfigProvider(halfStored).apiConfig.sessionKey)

        val store = Store(null)
        val provider = DeprecatedExternApiConfigProvider(store)
        // Assigning apiConfig writes the new session secret and the api endpoint back into the
        // store.
        provider.apiConfig = provider.apiConfig.withSession("k2", "s2").withUri("api", Uri.parse("https://api.example.org"))
        assertEquals("s2", store.sessionInfo?.sessionSecret)
        assertEquals("https://api.example.org", store.sessionInfo?.apiEndpoint)

        provider.clearSession()
        assertNull(store.sessionInfo)
        assertNull(provider.apiConfig.sessionKey)
    }

    @Test
    fun loginKeepsTheUsersAuthToken() {
        // The login result carries session k and secret s; the extractor must take the session and
        // keep the user's token t.
        val config = LoginApiExtractor.extractApiConfig(
            ApiConfig(appKey = "app", userId = "u1", authToken = "t"), LoginApiResult.create(null, "k", "s"))

        assertEquals("t", config.authToken)
        assertEquals("k", config.sessionKey)
    }
}
