/*
 * Renders the registration name step: a heading, a subtitle, a name input and a question icon that
 * opens a name-rules bottom sheet. Display data comes in through uiState, and typed text goes
 * straight out through onNameInput. The screen also drives the floating button shared by the
 * onboarding steps: while this route is active, an effect copies the enabled and loading flags
 * into it and points its click at onNextClick. Error text comes either from a NameError mapped to
 * a string resource or from a ready-made nameErrorString.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.IconController
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.onboarding.NameError
import ru.lorrevio.client.v3.ui.onboarding.OnboardingRoute

@Composable
fun RegNameScreen(
    uiState: State<RegNameUiState>,
    fabState: OnboardingFabState,
    onNameInput: (String) -> Unit,
    onNextClick: () -> Unit,
) {
    // Reading uiState.value here subscribes the composable to the State, so each new
    // RegNameUiState recomposes the screen.
    val viewState = uiState.value
    val nameRulesBottomSheetState = rememberMambaBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    val nameError = viewState.nameError
    val nameErrorString = viewState.nameErrorString
    val nameValidating = viewState.nameValidating
    val nextEnabled = viewState.nextEnabled
    // The error style is shown when either field is set, even if only the free-text message is
    // present.
    val showErrorInput = nameError != null || nameErrorString != null

    // Re-runs when validation progress, the next-enabled flag or the current route changes, so the
    // button is reconfigured each time the flow comes back to this step.
    LaunchedEffect(nameValidating, nextEnabled, fabState.routeState.value) {
        // The fab state is shared by the onboarding steps, so it is written only while REG_NAME is
        // the active route.
        if (fabState.routeState.value != OnboardingRoute.REG_NAME) return@LaunchedEffect

        fabState.isVisible.value = true
        fabState.isEnabled.value = nextEnabled
        fabState.isLoading.value = nameValidating
        // onNextClick is not a key, so a newly passed callback takes effect only after one of the
        // keys changes.
        fabState.onFabClick = { onNextClick() }
    }

    val context = LocalContext.current

    // Keyed on both error fields, so a changed nameErrorString is picked up even when nameError
    // stays null.
    val nameErrorText = remember(nameError, nameErrorString) {
        // The enum wins. For example, nameError = TOO_LONG together with a non-null
        // nameErrorString shows the too-long resource text. nameErrorString is used only when
        // nameError is null, and then it may itself be null.
        when (nameError) {
            null -> nameErrorString
            NameError.TOO_SHORT -> context.getString(R.string.name_is_too_short)
            NameError.TOO_LONG -> context.getString(R.string.name_is_too_long)
            NameError.TOO_SHORT_WORDS -> context.getString(R.string.name_has_too_short_words)
            NameError.TOO_MANY_WORDS -> context.getString(R.string.name_has_too_many_words)
            NameError.HAS_MIXED_LOCALE_CHARACTERS -> context.getString(R.string.name_has_mixed_locale_characters)
            NameError.HAS_FORBIDDEN_CHARACTERS -> context.getString(R.string.name_has_forbidden_characters)
            NameError.IS_FORBIDDEN -> context.getString(R.string.name_is_forbidden)
        }
    }

    // When showErrorInput is true, nameErrorText is never null, because a non-null nameError
    // always maps to a string. Null is passed when neither error field is set.
    val nameErrorState = remember(showErrorInput, nameErrorText) {
        if (showErrorInput) InputError(nameErrorText) else null
    }

    Box {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(Spacing.spacing32Compact))
            Text(
                modifier = Modifier.padding(
                    horizontal = Spacing.spacing22,
                ),
                text = stringResource(R.string.what_is_your_name_rude),
                color = MambaTheme.colors.text.primary,
                style = Typography.heading,
            )

            Spacer(modifier = Modifier.height(Spacing.spacing16Compact))
            Text(
                modifier = Modifier.padding(
                    horizontal = Spacing.spacing22,
                ),
                text = stringResource(R.string.be_yourself_in_profile_choose_and_get_more_attention),
                color = MambaTheme.colors.text.primary,
                style = Typography.titleSmall,
            )

            Spacer(modifier = Modifier.height(Spacing.spacing24Compact))

            // Tapping the icon opens the name rules bottom sheet
            val questionIconControllerState = remember {
                // Created once without keys. Its lambda captures the coroutine scope and the sheet
                // state, which are both remembered, so they stay the same objects across
                // recompositions. show() is launched in the scope because the click handler is not
                // a coroutine.
                IconController(
                    iconRes = R.drawable.ic_question_in_bllack_circle,
                    onClick = {
                        coroutineScope.launch {
                            nameRulesBottomSheetState.show()
                        }
                    },
                )
            }

            val defaultInputOptions = remember {
                // Words capitalization capitalizes each word of the name. Remembering the options
                // passes the same object on every recomposition.
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                )
            }

            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Spacing.spacing16Compact,
                    ),
                value = viewState.nameInput,
                onValueChanged = onNameInput,
                hint = stringResource(R.string.your_name_rude),
                error = nameErrorState,
                trailingIcon = questionIconControllerState,
                keyboardOptions = defaultInputOptions,
            )

            // Takes the height of the soft-keyboard inset, reserving space below the input while
            // the keyboard is open.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime))
        }

        // Declared after the Column inside the Box, so it is drawn above the form. It gets the
        // same state object that the icon click shows.
        NameRulesBottomSheet(nameRulesBottomSheetState)
    }
}
