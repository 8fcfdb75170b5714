/*
 * Holds three composable lambdas: a toolbar drawn with a state remembered from the flags true and
 * false, and two renderings of VerificationPhoneMobileIdScreen for the resend-code action. Both
 * renderings use a fixed sample phone number, 0 as the first argument and an empty callback, and
 * differ only in color: theme accent primary or secondary text.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

/**
 * Because these lambdas are properties of an object, each is created once, when the object is
 * first used, and every caller shares that same instance.
 */
object ComposableSingletonsVerificationPhoneMobileIdScreenKt {

    /**
     * Toolbar with a freshly remembered state
     */
    val toolbar: @Composable () -> Unit = {
        Toolbar(
            state = rememberToolbarState(true, false)
        )
    }

    /**
     * Resend code content drawn with the accent color
     */
    val resendCodeAccent: @Composable () -> Unit = {
        VerificationPhoneMobileIdScreen(
            0,
            MambaTheme.colors.accent.primary,
            IPhoneVerification.Action.RESEND_CODE,
            "+7 123–456–78–90",
            {}
        )
    }

    /**
     * Resend code content drawn with the secondary text color
     */
    val resendCodeSecondary: @Composable () -> Unit = {
        VerificationPhoneMobileIdScreen(
            0,
            MambaTheme.colors.text.secondary,
            IPhoneVerification.Action.RESEND_CODE,
            "+7 123–456–78–90",
            {}
        )
    }
}
