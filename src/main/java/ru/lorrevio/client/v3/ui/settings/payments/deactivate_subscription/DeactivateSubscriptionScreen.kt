/*
 * Renders the subscription cancellation screen from a DeactivateSubscriptionViewModel.State and
 * sends every user action back through callbacks. DeactivateSubscriptionScreen picks one of four
 * bodies by state, and only the Deactivate state reaches DeactivateContent. That content shows
 * either a Google Play sentence with a clickable link, built once by buildGooglePlayClickableLink,
 * or a description chosen by getDeactivationDesc. For payment types without a fixed string, the
 * description is the server's cancellation instruction turned from HTML into plain text. The only
 * state held here is the remembered scroll position and the remembered link string.
 */
package ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.common.compose.utils.appendLink
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun DeactivateSubscriptionScreen(
    state: DeactivateSubscriptionViewModel.State,
    onBackClick: () -> Unit,
    onDeactivateClick: () -> Unit,
    onOpenVipClick: () -> Unit,
    onUrlClick: (String) -> Unit,
) {
    val screenBackground = MambaTheme.colors.surface.primary

    // The system bar insets arrive in paddingValues, and the Column applies them so content clears
    // the status and navigation bars.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        containerColor = screenBackground,
        topBar = {
            val toolbarState = rememberToolbarState(state !is DeactivateSubscriptionViewModel.State.Activate)
            ToolbarWithTitle(toolbarState, "")
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            when (state) {
                is DeactivateSubscriptionViewModel.State.Deactivate -> {
                    DeactivateContent(state, onUrlClick, onDeactivateClick)
                }

                // In this state the primary button calls onBackClick and the secondary button
                // calls onOpenVipClick, so restoring the subscription goes through the caller.
                DeactivateSubscriptionViewModel.State.Activate -> {
                    ListInfo(
                        icon = R.drawable.ic_settings_cancel_vip2_200dp,
                        isCompact = false,
                        title = stringResource(id = R.string.settings_deactivate_subscription_cancelled_title),
                        description = stringResource(id = R.string.settings_deactivate_subscription_cancelled_desc),
                        primaryText = stringResource(id = R.string.button_rate_good),
                        isPrimaryEnabled = true,
                        onPrimaryClick = onBackClick,
                        colors = SecondaryButtonColors.outline(),
                        secondaryText = stringResource(id = R.string.settings_restore_subscription),
                        onSecondaryClick = onOpenVipClick,
                    )
                }

                // Retry reuses onDeactivateClick, so the update button repeats the cancellation
                // request that failed.
                DeactivateSubscriptionViewModel.State.Error -> {
                    ListInfo(
                        icon = R.drawable.crab_no_network,
                        isCompact = false,
                        title = stringResource(id = R.string.encounters_network_error),
                        description = stringResource(id = R.string.encounters_network_error_description),
                        primaryText = stringResource(id = R.string.button_update),
                        isPrimaryEnabled = true,
                        onPrimaryClick = onDeactivateClick,
                    )
                }

                // The bird loader takes the place of all other content while a request is pending.
                DeactivateSubscriptionViewModel.State.Loading -> {
                    FullsizeBirdLoader()
                }
            }
        }
    }
}

/**
 * Lays out the cancel screen for one Deactivate state: an icon, a title, a description chosen by
 * payment type and, only when the state allows it, the cancel button that calls onCancelClick.
 */
@Composable
fun DeactivateContent(
    state: DeactivateSubscriptionViewModel.State.Deactivate,
    onGooglePlayLinkClick: (String) -> Unit,
    onCancelClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.spacing16Compact)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(107.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_settings_cancel_vip_200dp),
            contentDescription = "cancel_vip_icon"
        )
        Spacer(modifier = Modifier.height(Spacing.spacing32Compact))
        Text(
            text = stringResource(id = R.string.vip_status_is_active),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = Typography.subheading
        )
        Spacer(modifier = Modifier.height(Spacing.spacing16Compact))
        // Both description branches share this centred primary-colour style, so they look the same
        // whichever source supplies the text.
        val textStyle = Typography.bodySmall.copy(
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
        )
        // The comparison is exact and case-sensitive. Only "GooglePlay" gets the clickable link,
        // and every other value, including null-like or unknown types, goes to
        // getDeactivationDesc.
        if (state.type == "GooglePlay") {
            Text(
                modifier = Modifier.padding(horizontal = Spacing.spacing16Compact),
                text = buildGooglePlayClickableLink(onGooglePlayLinkClick),
                style = textStyle
            )
        } else {
            Text(
                modifier = Modifier.padding(horizontal = Spacing.spacing16Compact),
                text = getDeactivationDesc(state),
                style = textStyle
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // When isCancellable is false there is no control here that calls onCancelClick. The
        // trailing spacer is added only together with the button.
        if (state.isCancellable) {
            SecondaryButton(
                text = stringResource(id = R.string.settings_deactivate_subscription_button_text),
                size = ComponentSize.LARGE,
                modifier = Modifier
                    .fillMaxWidth()
                    .withSemanticsTag("cancel_sub_button"),
                colors = SecondaryButtonColors.outline(),
                onClick = onCancelClick
            )
            Spacer(modifier = Modifier.height(Spacing.spacing16Compact))
        }
    }
}


/**
 * remember has no keys, so the string, the context it read and the onGooglePlayLinkClick captured
 * in the link action all come from the first composition. A later callback passed in is not picked
 * up until this leaves composition and returns.
 */
@Composable
fun buildGooglePlayClickableLink(
    onGooglePlayLinkClick: (String) -> Unit
): AnnotatedString {
    val context = LocalContext.current
    val builderTag = "TAG_GP_LINK"
    val linkStyle = SpanStyle(
        color = MambaTheme.colors.accent.primary
    )

    return remember {
        AnnotatedString.Builder().apply {
            val linkText = context.getString(
                R.string.settings_deactivate_subscription_text_google_play_link_placeholder
            )
            // The link text is substituted into the sentence, which is then split around it so
            // appendLink puts the clickable copy in the placeholder's place.
            val sentence = context.getString(
                R.string.settings_deactivate_subscription_text_google_play,
                linkText
            )
            // Example: with the sentence "Cancel in Google Play now" and the link text "Google
            // Play", linkStart is 10. The prefix "Cancel in " is appended, then the link, then the
            // tail from index 21, " now". If the link text is not found, linkStart is the sentence
            // length, so the whole sentence comes first and the link goes at the end.
            val linkStart = sentence.indexOf(linkText).takeIf { it >= 0 } ?: sentence.length
            append(sentence.substring(0, linkStart))
            appendLink(
                linkText = linkText,
                stringTag = builderTag,
                linkSpanStyle = linkStyle,
            ) {
                // The URL is handed to the callback instead of being opened here, so the caller
                // decides how to launch it.
                val url = "https://play.google.com/store/account/subscriptions"
                onGooglePlayLinkClick(url)
            }
            // minOf keeps the start within bounds when the link text was not found. In that case
            // the tail is empty rather than an out-of-range substring.
            append(sentence.substring(minOf(linkStart + linkText.length, sentence.length)))
        }.toAnnotatedString()
    }
}

/**
 * Null input yields an empty string. Newlines become <br> before parsing because HTML parsing
 * collapses plain newlines, and compact mode turns <br> back into a line break. Example: "Step
 * 1\nStep 2" becomes "Step 1<br>Step 2" and then "Step 1\nStep 2". toString keeps only the text
 * and drops any styling spans.
 */
private fun cancellationInstructionToText(src: String?): String = src?.run {
    HtmlCompat.fromHtml(
        src.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_COMPACT
    ).toString()
}.orEmpty()

@Composable
fun getDeactivationDesc(state: DeactivateSubscriptionViewModel.State.Deactivate): String {
    // Three exact type names map to fixed resource strings. Any other type falls back to the
    // server instruction, which may be empty when cancellationInstruction is null.
    return when (state.type) {
        "SbpNspk" -> stringResource( id = R.string.settings_deactivate_subscription_text_sbp)
        "BankCards" -> stringResource( id = R.string.settings_deactivate_subscription_text_cards_new)
        "Mobile" -> { stringResource( id = R.string.settings_deactivate_subscription_text_mobile)}
        else -> cancellationInstructionToText(state.cancellationInstruction)
    }
}
