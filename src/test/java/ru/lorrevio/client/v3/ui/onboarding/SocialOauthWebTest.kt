/*
 * Builds a web OAuth view model with a fixed state and app id, collects every value its result
 * emits into a shared list, and feeds redirect URLs to handleRedirect. A code redirect must give
 * exactly one Success with a Code payload, even after a second redirect. An error redirect must
 * return false and emit UknownError.
 */
package ru.lorrevio.client.v3.ui.onboarding

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

/** Sign-in through a web OAuth page: the page's redirect becomes the sign-in result. */
@RunWith(AndroidJUnit4::class)
class SocialOauthWebTest {

    /**
     * JUnit builds a new test instance for each test, so this list starts empty in both tests.
     */
    private val results = mutableListOf<SocialAuthResult>()

    private fun webViewModel(vendor: AuthVendor) = SocialOauthWebViewModel().apply {
        initAuthParams("state-42", "app-7", vendor)
        result.observeForever { results += it }
    }

    @Test
    fun theRedirectWithACodeIsASignInWithThatCodeOnce() {
        val viewModel = webViewModel(AuthVendor.YANDEX)

        assertTrue(viewModel.handleRedirect("https://oauth.example.com/done?code=c0de&state=state-42"))
        // results.single() below fails if this second redirect adds another result.
        viewModel.handleRedirect("https://oauth.example.com/done?code=other")

        val payload = (results.single() as SocialAuthResult.Success).payload as SocialAuthResult.Payload.Code
        assertEquals(AuthVendor.YANDEX, payload.vendor)
        assertEquals("c0de", payload.code)
        assertEquals("state-42", payload.state)
        assertEquals("app-7", payload.appId)
    }

    @Test
    fun aRefusalOnThePageIsAFailedSignIn() {
        val viewModel = webViewModel(AuthVendor.MAILRU)

        assertEquals(false, viewModel.handleRedirect("https://oauth.example.com/done?error=access_denied"))
        assertEquals(listOf(SocialAuthResult.UknownError), results)
    }
}
