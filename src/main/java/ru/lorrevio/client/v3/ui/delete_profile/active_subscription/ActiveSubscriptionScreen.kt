/*
 * Shows a full-screen notice that a VIP subscription is still active, with an icon, a heading, a
 * description chosen by subscription type and a confirm button. The caller passes the type string
 * and two callbacks, and the screen keeps no state of its own. When the type is exactly
 * "GooglePlay", the description is a clickable link that reports clicks through
 * onGooglePlayLinkClick. Any other type gets plain text that getDeactivationDesc builds from a
 * Deactivate state. The confirm button only forwards to onOkClick.
 */
package ru.lorrevio.client.v3.ui.delete_profile.active_subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag
import ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription.DeactivateSubscriptionViewModel
import ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription.buildGooglePlayClickableLink
import ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription.getDeactivationDesc

/**
 * The type is compared by exact, case-sensitive string equality, so "googleplay" or an empty
 * string takes the plain-text branch.
 */
@Composable
fun ActiveSubscriptionScreen(
    type: String,
    onGooglePlayLinkClick: (String) -> Unit,
    onOkClick: () -> Unit,
) {
    // systemBarsPadding keeps the content clear of the status and navigation bars, and
    // paddingValues from the Scaffold is applied again to the Column below.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        containerColor = MambaTheme.colors.background.primary,
    ) { paddingValues ->
        val spacing = Spacing
        Column(
            modifier = Modifier
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A fixed 107dp top gap, so the icon's position does not depend on screen height.
            Spacer(modifier = Modifier.height(107.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_settings_cancel_vip_200dp),
                contentDescription = "cancel_vip_icon",
            )
            Spacer(modifier = Modifier.height(spacing.spacing32Compact))

            Text(
                text = stringResource(id = R.string.vip_status_is_active),
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = Typography.subheading,
            )
            Spacer(modifier = Modifier.height(spacing.spacing16Compact))
            // One style is shared by both description branches, so plain text and link text look
            // the same.
            val descriptionTextStyle = Typography.bodySmall.copy(
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
            )
            if (type != "GooglePlay") {
                // A Deactivate state is built only to feed getDeactivationDesc, passing the raw
                // type with false and null for the other two arguments; no view model is involved.
                val description = getDeactivationDesc(
                    state = DeactivateSubscriptionViewModel.State.Deactivate(
                        type,
                        false,
                        null
                    )
                )
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(horizontal = spacing.spacing16Compact, vertical = 0.dp),
                    style = descriptionTextStyle,
                )
            } else {
                // The link text gets the click callback, so tapping the link reaches
                // onGooglePlayLinkClick.
                Text(
                    text = buildGooglePlayClickableLink(onGooglePlayLinkClick),
                    modifier = Modifier
                        .padding(horizontal = spacing.spacing16Compact, vertical = 0.dp),
                    style = descriptionTextStyle,
                )
            }
            // The weighted spacer takes the leftover column height, which pushes the button to the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))
            // The semantics tag is applied before the padding, so the tagged node spans the full
            // width including the 16dp sides.
            primaryAccentButton(
                onClick = {
                    onOkClick()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .withSemanticsTag("cancel_sub_button")
                    .padding(horizontal = spacing.spacing16Compact, vertical = 0.dp),
                size = ComponentSize.LARGE,
                text = stringResource(id = R.string.button_agree),
            )
            Spacer(modifier = Modifier.height(spacing.spacing16Compact))
        }
    }
}

/**
 * This preview renders the Google Play branch with no-op callbacks.
 */
@Preview
@Composable
private fun activeSubscriptionPreview() {
    ActiveSubscriptionScreen(
        type = "GooglePlay",
        onGooglePlayLinkClick = {},
        onOkClick = {},
    )
}
