/*
 * Renders a password field whose masking is toggled by a trailing eye icon. Only the visibility
 * flag is held here; the text is owned by the caller and changed through onPasswordInput. Each
 * click flips the flag, which re-keys the remembered transformation and icon controller, so the
 * field switches between unmasked text with the crossed eye and masked text with the plain eye.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import ru.lorrevio.client.R

/**
 * Toggle allow to see/hide password
 *
 * @param passwordText - password input value
 * @param modifier for return
 * @param error optional error
 * @param hintRes optional hint
 * @param onPasswordInput callback for control input in upper state
 */
@Composable
fun PasswordInputField(
    passwordText: String,
    modifier: Modifier = Modifier,
    error: InputError? = null,
    @StringRes hintRes: Int = R.string.signin_password_hint,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    onPasswordInput: (String) -> Unit,
) {
    // Starts masked, and with plain remember the flag lasts only while this composable stays in
    // the composition.
    var isPasswordVisible by remember { mutableStateOf(false) }

    val nextIconRes = if (isPasswordVisible) R.drawable.ic_password_eye_crossed else R.drawable.ic_password_eye
    // Keyed on the flag, so a new PasswordVisualTransformation is built only when visibility
    // changes, not on every recomposition.
    val passwordTransformation = remember(isPasswordVisible) {
        if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
    }
    // The icon changes exactly when the flag does, so each toggle yields a fresh controller with
    // the matching icon; the click lambda writes the delegated state, so it always flips the
    // current value.
    val passwordVisibleController = remember(nextIconRes) {
        IconController(
            iconRes = nextIconRes,
            onClick = { isPasswordVisible = !isPasswordVisible }
        )
    }

    InputField(
        modifier = modifier.fillMaxWidth(),
        value = passwordText,
        onValueChanged = onPasswordInput,
        hint = stringResource(hintRes),
        error = error,
        trailingIcon = passwordVisibleController,
        keyboardOptions = keyboardOptions,
        visualTransformation = passwordTransformation
    )
}
