package ru.lorrevio.client.v3.ui.password

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.settings.forgot_password.ForgotPasswordFragment
import ru.lorrevio.client.v3.ui.settings.list.SettingsFragment
import ru.lorrevio.client.v3.ui.settings.model.SettingItem
import ru.lorrevio.client.v3.ui.settings.personal_data.PersonalDataSettingsFragment
import ru.lorrevio.client.v3.ui.settings.personal_data.PersonalDataSettingsViewModel
import stubserver.GdprConsent

/**
 * The password re-check: withdrawing the personal-data consent (Settings → Personal data → delete) asks for
 * the password on the password check screen; a wrong one is refused there and changes nothing, "forgot password" offers
 * the account's address, and the right password lets the withdrawal through and the user is signed out.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PasswordVerificationTest {
    private val app = SignedInApp()

    @After
    fun stop() = app.stop()

    @Test
    fun theWithdrawalGoesThroughOnlyWithTheRightPassword() {
        app.start()
        val consents = app.server.state.accountSafety.gdprConsents
        consents[app.me.id] = GdprConsent(Instant.now().minusSeconds(86_400).epochSecond, "I agree", "en")

        app.open(NavigationUri.SettingsList(false).toUri())
        val list = app.awaitScreen(SettingsFragment::class.java)
        // The user taps "Personal data": the list's own handler of a tapped item.
        list.handleSettingItem(SettingItem.PersonalData, { _, _, _ -> }, {})
        val personal = app.awaitScreen(PersonalDataSettingsFragment::class.java)
        val model = personal.extractViewModel(PersonalDataSettingsViewModel::class.java)
        app.waitFor("the consent date") { model.state.value.agreementDate.isNotEmpty() }

        // The delete button of the withdrawal sheet (the screen's onProfileDeleteClick).
        model.rejectGdpr(alreadyAgreed = true, startPoint = personal)
        val check = app.awaitScreen(PasswordVerificationFragment::class.java)
        val deleteText = app.app.getString(R.string.delete_text)

        app.type("not-my-password")
        app.click(deleteText)
        app.waitFor("the wrong password refused") {
            check.viewModel.state.value.errorMessageResId == R.string.verification_password_description_error
        }
        val refusal = app.app.getString(R.string.verification_password_description_error)
        app.waitFor("the refusal shown") { app.texts().any { it.contains(refusal) } }
        assertNotNull("the consent stays while the password is wrong", consents[app.me.id])

        // "Forgot password" offers a new password to the account's address, which it asks the server for.
        app.click(app.app.getString(R.string.forgot_password_text))
        app.awaitScreen(ForgotPasswordFragment::class.java)
        app.waitFor("the account's address") { app.texts().any { it.contains(app.me.email) } }
        app.activity().onBackPressedDispatcher.onBackPressed()
        app.awaitScreen(PasswordVerificationFragment::class.java)

        app.type(app.me.password)
        app.click(deleteText)
        app.waitFor("the consent withdrawn on the server") { consents[app.me.id] == null }
        app.waitFor("the sign-in screen after sign-out") { app.screen() is OnboardingFragment }
    }
}
