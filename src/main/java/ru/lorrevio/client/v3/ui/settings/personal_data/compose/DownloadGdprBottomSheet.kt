/*
 * Shows a bottom sheet that explains how to download personal data. It has a title, a description
 * in which the brand url becomes a clickable link, and four numbered bullet items. The caller owns
 * the sheet state and gets link taps through onLinkClick; nothing else is reported back. The
 * description is first formatted with the url and then searched for that same url, so the link can
 * be spliced in where the url appears.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.TextListItem
import ru.lorrevio.client.v3.ui.common.compose.utils.appendLink
import ru.lorrevio.client.v3.ui.settings.model.AboutUrls

@Composable
fun DownloadGdprBottomSheet(
    state: MambaBottomSheetState,
    onLinkClick: () -> Unit
) {
    MambaBottomSheet(state = state) {
        // This one value is both the format argument and the search key in the annotated string,
        // so the two uses must stay the same string.
        val brandUrl = AboutUrls.getBrandUrl(30)
        Text(
            modifier = Modifier
                .padding(Spacing.spacing24Compact)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.setting_gdpr_download_my_data),
            color = MambaTheme.colors.text.primary,
            style = Typography.subheading
        )
        val description = stringResource(
            R.string.setting_gdpr_download_desc,
            brandUrl
        )
        val linkStyle = SpanStyle(
            color = MambaTheme.colors.accent.primary
        )
        // The brand url inside the description is clickable
        val annotatedDescription = remember {
            // Built on first composition and reused across recompositions, so it keeps the
            // description, url and onLinkClick captured in that first pass.
            buildAnnotatedString {
                // The link replaces the url at its place in the formatted string.
                val urlStart = description.indexOf(brandUrl)
                // If the formatted text lacks the url, indexOf returns -1, so the whole
                // description is kept and the link is added after it, for example when a
                // translation has no placeholder.
                if (urlStart < 0) {
                    append(description)
                    appendLink(brandUrl, "BRAND_LINK", linkStyle) { onLinkClick() }
                } else {
                    // For description "Visit x.com now" and url "x.com", urlStart is 6, so the
                    // prefix is "Visit ", the link covers x.com, and the suffix starts at 6 + 5 =
                    // 11, giving " now"; only the first occurrence is linked.
                    append(description.substring(0, urlStart))
                    appendLink(brandUrl, "BRAND_LINK", linkStyle) { onLinkClick() }
                    append(description.substring(urlStart + brandUrl.length))
                }
            }
        }
        val textColor = MambaTheme.colors.text.primary
        // The centered body style is remembered with the primary text color read on first
        // composition.
        Text(
            modifier = Modifier
                .padding(Spacing.spacing24Compact)
                .align(Alignment.CenterHorizontally),
            text = annotatedDescription,
            style = remember { Typography.bodyLarge.copy(color = textColor, textAlign = TextAlign.Center) },
        )

        // The first bullet uses spacing24Compact above it and bullets 2 and 3 use
        // spacing16Compact; all three have zero bottom padding, so each gap comes only from the
        // next item's top.
        TextListItem(
            count = 1,
            text = stringResource(R.string.setting_gdpr_download_bullet_1),
            modifier = Modifier.padding(
                start = Spacing.spacing24Compact,
                end = Spacing.spacing24Compact,
                top = Spacing.spacing24Compact,
                bottom = 0.dp
            ),
        )
        TextListItem(
            count = 2,
            text = stringResource(R.string.setting_gdpr_download_bullet_2),
            modifier = Modifier.padding(
                start = Spacing.spacing24Compact,
                end = Spacing.spacing24Compact,
                top = Spacing.spacing16Compact,
                bottom = 0.dp
            ),
        )
        TextListItem(
            count = 3,
            text = stringResource(R.string.setting_gdpr_download_bullet_3),
            modifier = Modifier.padding(
                start = Spacing.spacing24Compact,
                end = Spacing.spacing24Compact,
                top = Spacing.spacing16Compact,
                bottom = 0.dp
            ),
        )
        // This is the only bullet with vertical padding on both sides, which gives the list its
        // bottom spacing.
        TextListItem(
            count = 4,
            text = stringResource(R.string.setting_gdpr_download_bullet_4),
            modifier = Modifier
                .padding(
                    horizontal = Spacing.spacing24Compact,
                    vertical = Spacing.spacing16Compact
                )
        )
    }
}
