/*
 * Compose UI for confirming an email address, driven entirely by a view-model state passed in by
 * the caller. The Scaffold renders one of three states: Data shows an editable email form, Success
 * shows a check-your-inbox message, and Loading shows a full-size loader. User input flows back
 * only through callbacks: email edits go to onEmailChanged, the confirm button calls the primary
 * action, and the success content's agree click calls the secondary action. The toolbar is visible
 * only in the Success state, and the submit button's enabled flag is derived from the current
 * Data.
 */
package ru.lorrevio.client.v3.ui.settings.email

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

/**
 * Stateless entry point: the caller owns the state and must feed each edit back as a new state for
 * the field to change.
 */
@Composable
fun ConfirmEmailScreen(
    state: ConfirmEmailViewModel.State,
    onEmailChanged: (String) -> Unit,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {}
) {
    Scaffold(
        topBar = {
            ConfirmEmailToolbar(state)
        },
        containerColor = MambaTheme.colors.background.page
    ) { paddingValues ->
        ConfirmEmailBody(
            state = state,
            onEmailChanged = onEmailChanged,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction,
            paddingValues = paddingValues
        )
    }
}

@Composable
private fun ConfirmEmailToolbar(state: ConfirmEmailViewModel.State) {
    // Visibility is recomputed from the state on each recomposition, so the toolbar is hidden for
    // both Data and Loading.
    Toolbar(
        state = rememberToolbarState(
            visible = state is ConfirmEmailViewModel.State.Success
        )
    )
}

@Composable
private fun ConfirmEmailBody(
    state: ConfirmEmailViewModel.State,
    onEmailChanged: (String) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier.padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        // Each state branch wires a different callback: Data routes the primary action to the
        // confirm button, and Success routes the secondary action to the agree click.
        when (state) {
            is ConfirmEmailViewModel.State.Data -> {
                ConfirmEmailContent(
                    data = state,
                    onEmailChanged = onEmailChanged,
                    onConfirmClick = onPrimaryAction
                )
            }

            is ConfirmEmailViewModel.State.Success -> {
                // The success message is formatted with state.newEmail, so the text tracks
                // whichever address the state carries.
                CheckEmailScreenContent(
                    checkEmailMessage = stringResource(R.string.confirm_email_success_desc, state.newEmail),
                    onAgreeClick = onSecondaryAction
                )
            }

            // Loading is matched by equality rather than by an is type check, unlike the other two
            // branches.
            ConfirmEmailViewModel.State.Loading -> {
                FullsizeBirdLoader()
            }
        }
    }
}

/**
 * The opt-in is required because WindowInsets.isImeVisible, used below, belongs to the
 * experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ConfirmEmailContent(
    data: ConfirmEmailViewModel.State.Data,
    onEmailChanged: (String) -> Unit,
    onConfirmClick: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(Spacing.spacing64Compact))

        Text(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing48Compact),
            text = stringResource(R.string.settings_list_email_title),
            style = Typography.heading,
            color = MambaTheme.colors.text.primary
        )

        Spacer(Modifier.size(Spacing.spacing16Compact))

        Text(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing32Compact),
            text = stringResource(R.string.confirm_email_title),
            style = Typography.titleSmall,
            textAlign = TextAlign.Center,
            color = MambaTheme.colors.text.primary
        )

        Spacer(modifier = Modifier.size(Spacing.spacing24Compact))

        // With weight(1f, fill = false), this column is limited to the height left after the
        // texts, spacers and button, so the button below it stays on screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on the message, so a new InputError is built only when the message text
            // changes; a null message yields no error on the field.
            val error = remember(data.emailErrorMessage) {
                data.emailErrorMessage?.let {
                    InputError(it)
                }
            }
            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing16Compact),
                value = data.emailInput,
                onValueChanged = onEmailChanged,
                hint = stringResource(R.string.support_form_email),
                error = error,
                enabled = data.emailEditable,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
            )

            Spacer(modifier = Modifier.size(Spacing.spacing24Compact))

            // Takes up the remaining space while the keyboard is hidden
            if (!WindowInsets.isImeVisible) {
                // When the keyboard opens, this spacer leaves the composition, so the button moves
                // up to sit right under the field.
                Spacer(modifier = Modifier.weight(1f).animateContentSize())
            }
        }

        // isSubmitEnabled reads only plain fields of data, not snapshot state, so the value is
        // recomputed only when a different data instance replaces the remember key.
        val isButtonEnabled by remember(data) {
            derivedStateOf {
                isSubmitEnabled(data)
            }
        }

        // isLoading follows data.isConfirming, while enabled still comes only from
        // isSubmitEnabled.
        primaryAccentButton(
            onClick = onConfirmClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16Compact),
            size = ComponentSize.LARGE,
            text = stringResource(R.string.confirm_email_button),
            enabled = isButtonEnabled,
            isLoading = data.isConfirming
        )

        Spacer(Modifier.size(Spacing.spacing12Compact))
    }
}

private fun isSubmitEnabled(data: ConfirmEmailViewModel.State.Data): Boolean {
    val hasError = data.hasError
    val isFilled = data.emailInput.isNotEmpty()
    return !hasError && isFilled
}
