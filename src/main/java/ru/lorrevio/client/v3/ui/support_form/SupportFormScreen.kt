/*
 * Renders a support request form as a stateless Compose screen. It reads every value from a
 * SupportFormUiState held in a State and hands every user action back through the lambda
 * parameters, so input handling, validation and sending all happen in the caller. Error enums from
 * the state become InputError objects shown on the matching fields. An attached image replaces the
 * attach photo button with a cropped preview and a remove button. The file-level opt-in is needed
 * because GlideImage is marked experimental.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package ru.lorrevio.client.v3.ui.support_form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.CircleButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.CircleButtonSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.TextArea
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

/**
 * Each callback goes straight to one control without wrapping. Any filtering of input, such as
 * trimming, must therefore happen in the caller before it writes back into uiState.
 */
@Composable
fun SupportFormScreen(
    uiState: State<SupportFormUiState>,
    onNameInput: (String) -> Unit,
    onLoginInput: (String) -> Unit,
    onEmailInput: (String) -> Unit,
    onDescriptionInput: (String) -> Unit,
    onRemoveImageClick: () -> Unit,
    onPickupPhotoClick: () -> Unit,
    onSendClick: () -> Unit,
) {
    // Reading uiState.value during composition subscribes this composable to the State, so each
    // new SupportFormUiState recomposes the screen.
    val state = uiState.value
    // The context is captured for the getString and resources calls inside the remember blocks
    // below, because the composable stringResource cannot be called there.
    val context = LocalContext.current

    // Only the inner Column scrolls. The toolbar stays fixed at the top while the fields move
    // under it.
    Column(
        modifier = Modifier.background(MambaTheme.colors.background.page)
    ) {
        ToolbarWithTitle(
            state = rememberToolbarState(),
            title = stringResource(R.string.support_appeal)
        )

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            // The remember is keyed only on the error type, so the InputError is rebuilt only when
            // that type changes, for example from EMPTY to WRONG_FORMAT. Keystrokes that leave the
            // type unchanged reuse the cached object. Any other value, including null, gives no
            // error.
            val nameError = remember(state.nameError) {
                when (state.nameError) {
                    SupportFormViewModel.InputErrorType.EMPTY -> InputError(errorMessage = context.getString(R.string.support_form_name_error_empty))
                    SupportFormViewModel.InputErrorType.WRONG_FORMAT -> InputError(errorMessage = context.getString(R.string.support_form_name_error_wrong_format))
                    else -> null
                }
            }

            // Unlike the name and email fields, this field is given no editable flag and uses
            // whatever InputField does by default.
            val loginError = remember(state.loginError) {
                when (state.loginError) {
                    SupportFormViewModel.InputErrorType.EMPTY -> InputError(errorMessage = context.getString(R.string.support_form_login_error_wrong_format))
                    SupportFormViewModel.InputErrorType.WRONG_FORMAT -> InputError(errorMessage = context.getString(R.string.support_form_login_error_wrong_format))
                    else -> null
                }
            }

            val emailError = remember(state.emailError) {
                when (state.emailError) {
                    SupportFormViewModel.InputErrorType.EMPTY -> InputError(errorMessage = context.getString(R.string.support_form_email_error_empty))
                    SupportFormViewModel.InputErrorType.WRONG_FORMAT -> InputError(errorMessage = context.getString(R.string.support_form_email_error_wrong_format))
                    else -> null
                }
            }

            // Both error types produce an InputError with a null message. The TextArea therefore
            // receives an error object but no text to show under it.
            val descriptionError = remember(state.descriptionError) {
                when (state.descriptionError) {
                    SupportFormViewModel.InputErrorType.EMPTY -> InputError(errorMessage = null)
                    SupportFormViewModel.InputErrorType.WRONG_FORMAT -> InputError(errorMessage = null)
                    else -> null
                }
            }

            // Editing is governed by state.nameChangeable. When it is false, the field shows
            // state.inputName but the user cannot change it.
            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                size = InputFieldSize.M,
                hint = stringResource(R.string.your_name_rude),
                value = state.inputName,
                error = nameError,
                onValueChanged = onNameInput,
                editable = state.nameChangeable
            )

            Spacer(modifier = Modifier.height(12.dp))

            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                size = InputFieldSize.M,
                hint = stringResource(R.string.login_if_you_have_profile),
                value = state.inputLogin,
                error = loginError,
                onValueChanged = onLoginInput
            )

            Spacer(modifier = Modifier.height(12.dp))

            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                size = InputFieldSize.M,
                hint = stringResource(R.string.email_method_title),
                value = state.inputEmail,
                error = emailError,
                onValueChanged = onEmailInput,
                editable = state.emailChangeable
            )

            Spacer(modifier = Modifier.height(24.dp))

            TextArea(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                value = state.inputDescription,
                size = InputFieldSize.M,
                hint = stringResource(R.string.describe_problem_and_stepf_for_resproduce),
                supportingText = stringResource(R.string.support_on_russian_and_english),
                maxLength = remember {
                    // The remember has no keys, so the length limit is read from resources once
                    // and reused on every recomposition.
                    context.resources.getInteger(R.integer.support_form_description_length)
                },
                error = descriptionError,
                onValueChanged = onDescriptionInput
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Copying the property into a local val lets Kotlin smart-cast it to non-null inside
            // the if block. A property read through state would not allow that.
            val attachedImage = state.attachedImage
            if (attachedImage != null) {
                // Box stacks its children in declaration order. The CircleButton comes after the
                // image, so it is drawn on top of it.
                Box {
                    val imageShape = Shapes.shape16
                    val imageBorderColor = MambaTheme.colors.accentPrimary.default

                    // clip and border use the same shape16, so the border follows the rounded
                    // crop. Crop scales the image to fill the 124 dp width and cuts off whatever
                    // overflows.
                    GlideImage(
                        model = attachedImage,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .requiredWidth(124.dp)
                            .clip(imageShape)
                            .border(2.dp, imageBorderColor, imageShape),
                        contentScale = ContentScale.Companion.Crop
                    )

                    // TopEnd alignment with 6 dp padding places the remove button just inside the
                    // image's upper right corner. Tapping it only calls onRemoveImageClick, and
                    // the preview stays until the state's attachedImage becomes null.
                    CircleButton(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(6.dp),
                        icon = R.drawable.ic_cross_black,
                        size = CircleButtonSize.XS,
                        onClick = onRemoveImageClick
                    )
                }
            } else {
                // The align call comes from the enclosing Column's scope and centres the button
                // horizontally, while the other controls span the full width.
                SecondaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    size = ComponentSize.SMALL,
                    text = stringResource(R.string.attach_photo),
                    iconRes = R.drawable.ic_camera,
                    onClick = onPickupPhotoClick
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Every ". " in the resource text becomes ",\n", so each sentence starts a new line.
            // For example, "A. B. C." turns into "A,\nB,\nC.". The final period has no space after
            // it and stays as it is. The result is computed once per composition.
            val imageRequirements = remember {
                context
                    .getString(R.string.support_form_image_requirements)
                    .replace(". ", ",\n")
            }

            Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                text = imageRequirements,
                style = Typography.captionSmall,
                color = MambaTheme.colors.text.secondary
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The button is always enabled. Validation is left to the onSendClick handler, and
            // state.isSending only switches the button to its loading look.
            primaryAccentButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                text = stringResource(R.string.button_send),
                enabled = true,
                isLoading = state.isSending,
                size = ComponentSize.LARGE,
                onClick = onSendClick
            )

            Spacer(modifier = Modifier.height(16.dp))

            // This spacer is as tall as the navigation bar inset, so the send button can scroll
            // clear of the system bar at the bottom.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
