/*
 * Renders the onboarding consent block as four centered caption lines with clickable link phrases,
 * plus a web-view bottom sheet. Each link carries a string tag. A click passes its tag up to
 * OnboardingAgreement, which routes it through handleLinkClick in a scope remembered with the
 * composition. Four tags open a URL in the bottom-sheet state that the sheet itself also receives,
 * and the support tag calls the navigation callback instead.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.Constants
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.addClickableLink

/**
 * Each tag here must match a branch in handleLinkClick; the when there has no else, so a span with
 * an unmatched tag does nothing when clicked.
 */
private const val TAG_AGREEMENT = "TAG_AGREEMENT"
private const val TAG_CONFIDENTIAL = "TAG_CONFIDENTIAL"
private const val TAG_RECOMMENDATIONS = "TAG_RECOMMENDATIONS"
private const val TAG_SUPPORT = "TAG_SUPPORT"
private const val TAG_CHILD_SAFETY_POLICY = "TAG_CHILD_SAFETY_POLICY"

@Composable
fun OnboardingAgreement(navigateToSupport: () -> Unit) {
    // The same state object goes to the click handler and to WebViewBottomSheet, so URLs opened
    // from link clicks are directed at this sheet.
    val webViewBottomSheetState = rememberWebViewBottomSheetState()
    // The scope is tied to this composition, so openUrl coroutines launched from clicks are
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    OnboardingAgreementLinks { tag -> coroutineScope.handleLinkClick(webViewBottomSheetState, navigateToSupport, tag) }
    WebViewBottomSheet(state = webViewBottomSheetState)
}

@Composable
private fun OnboardingAgreementLinks(onClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.spacing24Compact, vertical = Spacing.spacing16Compact),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two link texts are passed as format arguments in list order, so this string resource
        // needs matching placeholders for the agreement and privacy phrases.
        OnboardingLink(
            textRes = R.string.onboarding_by_continue_you_accept_conditions,
            links = listOf(
                LinkData(text = stringResource(id = R.string.user_agreement), tag = TAG_AGREEMENT),
                LinkData(text = stringResource(id = R.string.confidential), tag = TAG_CONFIDENTIAL)
            ),
            onClick = onClick
        )
        // With no textRes, the whole line is just the link text, so the entire line is clickable.
        OnboardingLink(
            links = listOf(
                LinkData(text = stringResource(id = R.string.child_safety_policy), tag = TAG_CHILD_SAFETY_POLICY)
            ),
            onClick = onClick
        )
        OnboardingLink(
            textRes = R.string.onboarding_we_use_technologies,
            links = listOf(
                LinkData(
                    text = stringResource(id = R.string.recommended_technologies_screen_title),
                    tag = TAG_RECOMMENDATIONS
                )
            ),
            onClick = onClick
        )
        OnboardingLink(
            links = listOf(
                LinkData(text = stringResource(id = R.string.setting_support), tag = TAG_SUPPORT)
            ),
            onClick = onClick
        )
    }
}

// Shows the formatted text (or the joined link texts) with each link text made clickable by its tag.
@Composable
private fun OnboardingLink(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int? = null,
    links: List<LinkData>,
    onClick: (String) -> Unit
) {
    val textClickableColor = MambaTheme.colors.accent.primary
    // Link texts serve twice: as format arguments for textRes and as the phrases to make
    // clickable.
    val textPlaceholders = links.map { it.text }

    // Without textRes, the texts are joined with joinToString's default ", " separator; two links
    // "A" and "B" would give "A, B".
    val text = textRes?.let { stringResource(id = it, *textPlaceholders.toTypedArray()) } ?: links.joinToString {
        it.text
    }

    // remember has no keys, so the annotated string is built on first composition and keeps the
    // text, color and onClick captured then.
    val textSpanStyle = remember {
        buildAnnotatedString {
            // The full text goes first; each link text found in it is then made clickable.
            append(text)
            links.forEach { linkData ->
                addClickableLink(
                    linkData.text, linkData.tag, SpanStyle(color = textClickableColor), onClick
                )
            }
        }
    }

    val textColor = MambaTheme.colors.text.secondary

    // The style is also remembered without keys, so the secondary text color stays as read on
    // first composition.
    Text(
        text = textSpanStyle,
        modifier = modifier,
        style = remember { Typography.captionSmall.copy(color = textColor, textAlign = TextAlign.Center) },
        textAlign = TextAlign.Center
    )
}

/**
 * Click callbacks return at once: URL tags only launch openUrl in this scope, while TAG_SUPPORT
 * calls navigateToSupport directly on the calling thread.
 */
private fun CoroutineScope.handleLinkClick(
    webViewBottomSheetState: WebViewBottomSheetState,
    navigateToSupport: () -> Unit,
    tag: String
) {
    when (tag) {
        // Each URL is read when its coroutine runs; two come from properties and two from getter
        // functions on Constants.Build.
        TAG_CHILD_SAFETY_POLICY -> launch {
            webViewBottomSheetState.openUrl(Constants.Build.childSafetyPolicyUrl)
        }

        TAG_AGREEMENT -> launch {
            webViewBottomSheetState.openUrl(Constants.Build.getUserAgreementUrl())
        }

        TAG_CONFIDENTIAL -> launch {
            webViewBottomSheetState.openUrl(Constants.Build.getPrivacyPolicyUrl())
        }

        TAG_RECOMMENDATIONS -> launch {
            webViewBottomSheetState.openUrl(Constants.Build.recommendationsUrl)
        }

        TAG_SUPPORT -> navigateToSupport()
    }
}
