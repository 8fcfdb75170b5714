/*
 * Round-trips SocialAuthResult values through toBundle and fromBundle and checks that each comes
 * back with its kind and fields. A token success keeps all five fields, and a messenger link keeps
 * its vendor and link. The error object comes back as the same instance, and a code success whose
 * state was removed reads as a cancel.
 */
package ru.lorrevio.client.v3.ui.socialauth

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.v2.domain.social.AuthVendor

/**
 * Sign-in through another service: its result travels from the sign-in screen to onboarding as a
 * fragment result bundle and is read back there.
 */
@RunWith(AndroidJUnit4::class)
class SocialAuthResultTest {

    @Test
    fun aSignInWithATokenReachesOnboardingWithItsVendorTokenAndApp() {
        // The fourth field is left null to check that a null survives the bundle.
        val sent = SocialAuthResult.Success(
            SocialAuthResult.Payload.Token(AuthVendor.ODNOKLASSNIKI, "t0ken", "3600", null, "app-7")
        )

        val read = SocialAuthResult.fromBundle(sent.toBundle())

        val payload = (read as SocialAuthResult.Success).payload as SocialAuthResult.Payload.Token
        assertEquals(AuthVendor.ODNOKLASSNIKI, payload.vendor)
        assertEquals("t0ken", payload.token)
        assertEquals("3600", payload.tokenExpiresIn)
        assertEquals(null, payload.tokenUserId)
        assertEquals("app-7", payload.appId)
    }

    @Test
    fun aMessengerLinkAndAFailureKeepTheirKind() {
        val link = SocialAuthResult.fromBundle(
            SocialAuthResult.ExternalMessengerLink(MessengerAuthVendor.VIBER, "viber://auth?x=1").toBundle()
        ) as SocialAuthResult.ExternalMessengerLink

        assertEquals(MessengerAuthVendor.VIBER, link.vendor)
        assertEquals("viber://auth?x=1", link.link)
        // assertSame requires UknownError to come back as that very object, not an equal copy.
        assertSame(SocialAuthResult.UknownError, SocialAuthResult.fromBundle(SocialAuthResult.UknownError.toBundle()))
    }

    @Test
    fun aCodeResultMissingItsStateReadsAsCancelled() {
        val bundle = SocialAuthResult.Success(
            SocialAuthResult.Payload.Code(AuthVendor.YANDEX, "c0de", "state-42", "app-7")
        ).toBundle()
        // BundleProperties exposes authState on Bundle, brought into scope by with; setting it to
        // null strips the state from the bundle.
        with(SocialAuthResult.BundleProperties) { bundle.authState = null }

        // A Code payload without its state is reported as a cancel, not as an error.
        assertSame(SocialAuthResult.Cancel, SocialAuthResult.fromBundle(bundle))
    }
}
