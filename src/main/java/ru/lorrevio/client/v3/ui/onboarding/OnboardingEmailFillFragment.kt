/*
 * Shows a Compose screen for editing an email, prefilled from the fragment arguments together with
 * an optional error message. The text and the error live in remembered Compose state, and a
 * derived state reruns the validator whenever the text changes to enable or disable the button.
 * Typing clears the error. The link action sends the entered login back to the caller as a
 * fragment result and then navigates back. The nested Route writes those two arguments and opens
 * the fragment with clear-top navigation.
 */
package ru.lorrevio.client.v3.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v2.formbuilder.model.options.validation.EmailValidator
import ru.lorrevio.client.v2.view.support.utility.nullIfEmpty
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.onboarding.screens.OnboardingEmailFillScreen

class OnboardingEmailFillFragment : MvpFragment() {
    private val defaultInsetsStrategy: InsetsStrategy? = Insets.defaultStrategy()
    private val emailValidator = EmailValidator()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView(MambaThemeType.LIGHT) {
        val emailState = remember {
            // A missing email argument becomes an empty string, so the state never holds null.
            mutableStateOf(with(CommonFragmentBundle) { requireArguments().getEmail() } ?: "")
        }
        val isButtonEnabled = remember {
            // Reads emailState inside the block, so the validation result is recomputed only when
            // the text changes, not on every recomposition.
            derivedStateOf {
                emailValidator.validate(emailState.value)
            }
        }
        val error = remember {
            // An InputError is built only when the error argument is present and survives
            // nullIfEmpty; otherwise the screen starts with no error shown.
            mutableStateOf(
                with(CommonFragmentBundle) { requireArguments().getErrorString() }
                    ?.nullIfEmpty()
                    ?.let { InputError(it) }
            )
        }
        val emailStateValue by emailState
        OnboardingEmailFillScreen(
            email = emailStateValue,
            error = error.value,
            isButtonEnabled = isButtonEnabled.value,
            onEmailChanged = { newValue ->
                emailState.value = newValue
                error.value = null // Clear the error
            },
            onEmailLinkClick = { login ->
                val result = FragmentResultCode.onboardingEmailFill()
                val args = Bundle()
                with(CommonFragmentBundle) { args.setEmail(login) }
                sendFragmentResult(result, args)
                navigationRouter?.goBack()
            })
    }

    /**
     * Returns the strategy captured once when the fragment was constructed.
     */
    override val insetsStrategy: InsetsStrategy? get() = defaultInsetsStrategy

    /**
     * Both strings are written into a fresh Bundle each time arguments is read, using the same
     * CommonFragmentBundle keys the fragment reads back.
     */
    class Route(
        private val emailInput: String, private val emailError: String
    ) : FragmentRoute() {
        override fun createFragment(): OnboardingEmailFillFragment = OnboardingEmailFillFragment()

        override val arguments: Bundle
            get() = Bundle().apply {
                with(CommonFragmentBundle) {
                    setEmail(emailInput)
                    setErrorString(emailError)
                }
            }
        /**
         * ClearTop with the fragment's own tag decides how this screen is placed relative to
         * existing entries in the back stack.
         */
        override val navigationType = NavigationType.ClearTop(FragmentTag.onboardingEmailFill)
    }

}
