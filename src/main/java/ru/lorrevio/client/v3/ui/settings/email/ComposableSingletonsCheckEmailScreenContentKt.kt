/*
 * Holds a reusable composable block that renders the check-email screen. Its description comes
 * from a string resource filled in with a placeholder address.
 */
package ru.lorrevio.client.v3.ui.settings.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R

@Suppress("LocalVariableName", "ClassName")
@OptIn(InternalComposeApi::class)
object ComposableSingletonsCheckEmailScreenContentKt {

    // Sample content: the check-email screen for a placeholder address
    @JvmField
    val `lambda-1` =
        composableLambdaInstance(
            key = 1048502414,
            tracked = false,
            block = @Composable {
                // onAgreeClick is left at its no-op default, so both the agree button and the
                // system back press do nothing here.
                CheckEmailScreenContent(
                    checkEmailMessage = stringResource(
                        R.string.forgot_password_success_desc,
                        "user@mail.example",
                    ),
                )
            },
        )
}
