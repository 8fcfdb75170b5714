/*
 * Shows the confirmation screen after an email is sent: a compact info layout with a fixed title,
 * the caller's message as its description and one agree button. The same callback also handles the
 * system back press.
 */
package ru.lorrevio.client.v3.ui.settings.email

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo

/**
 * onAgreeClick defaults to a no-op, so without a callback the button and the back press both do
 * nothing.
 */
@Composable
fun CheckEmailScreenContent(
    checkEmailMessage: String,
    onAgreeClick: () -> Unit = {},
) = ListInfo(
    icon = R.drawable.ic_gull_mail_200dp,
    isCompact = true,
    title = stringResource(R.string.forgot_password_success_title),
    description = checkEmailMessage,
    primaryText = stringResource(R.string.button_agree),
    isPrimaryEnabled = true,
    onPrimaryClick = onAgreeClick,
).also {
    // System back behaves like the agree button
    BackHandler { onAgreeClick() }
}
