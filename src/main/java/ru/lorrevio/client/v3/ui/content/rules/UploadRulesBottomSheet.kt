/*
 * Builds the scrollable photo-upload rules content shown inside a bottom sheet: a centred title, a
 * short description, then two headed lists of rule rows. RulesRequirementItem draws every row, and
 * its isAccepted flag picks the marker. True gives a tinted check for requirements a photo must
 * meet, false gives a tinted cross for grounds of rejection, and null gives a plain text glyph.
 * PhotoUploadRulesContent holds no state of its own; the only remembered values are the scroll
 * position and the nested-scroll connection created during composition.
 */
package ru.lorrevio.client.v3.ui.content.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
public fun PhotoUploadRulesContent() {
    // The outer Column passes scroll deltas between the inner scrollable Column and the View-based
    // parent through the nested-scroll interop connection, so the list and a hosting bottom sheet
    // can share one drag gesture.
    Column(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // Padding is applied before verticalScroll, so the horizontal inset stays fixed while the
        // content scrolls; every row below inherits this inset.
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing24Compact)
                .verticalScroll(rememberScrollState())
        ) {
            // ColumnScope.align centres only the title; every other child of this Column stays
            // start-aligned.
            Text(
                modifier = Modifier
                    .padding(vertical = Spacing.spacing32Compact)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.photo_upload_rules_title_new_2),
                style = Typography.subheading,
                color = MambaTheme.colors.text.primary
            )

            Text(
                text = stringResource(id = R.string.photo_upload_rules_desc),
                style = Typography.bodySmall,
                color = MambaTheme.colors.text.primary
            )

            // Heading for the requirement list; the extra top padding separates it from the
            // description, and the small bottom padding keeps it close to its rows.
            Text(
                modifier = Modifier.padding(
                    top = Spacing.spacing24Compact,
                    bottom = Spacing.spacing4Compact
                ),
                text = stringResource(id = R.string.photos_must_be),
                style = Typography.bodyLarge,
                color = MambaTheme.colors.text.primary
            )

            // Five requirement rows; isAccepted = true gives each one the check icon in the
            // success colour.
            RulesRequirementItem(stringResource(id = R.string.photo_upload_rules_size), isAccepted = true)
            RulesRequirementItem(stringResource(id = R.string.greater_than_600px), isAccepted = true)
            RulesRequirementItem(stringResource(id = R.string.ratio_less_than_16_6), isAccepted = true)
            RulesRequirementItem(stringResource(id = R.string.format_gif_jpeg_png), isAccepted = true)
            RulesRequirementItem(stringResource(id = R.string.photo_upload_rules_light), isAccepted = true)

            Text(
                modifier = Modifier.padding(
                    top = Spacing.spacing24Compact,
                    bottom = Spacing.spacing4Compact
                ),
                text = stringResource(id = R.string.photo_be_rejected),
                style = Typography.bodyLarge,
                color = MambaTheme.colors.text.primary
            )

            // Ten rejection rows; isAccepted = false gives each one the cross icon in the error
            // colour.
            RulesRequirementItem(stringResource(id = R.string.photos_without_face), isAccepted = false)
            RulesRequirementItem(stringResource(id = R.string.photo_upload_rules_quality), isAccepted = false)
            RulesRequirementItem(stringResource(id = R.string.group_photo), isAccepted = false)
            RulesRequirementItem(stringResource(id = R.string.photo_upload_rules_content), isAccepted = false)
            RulesRequirementItem(stringResource(id = R.string.photo_upload_rules_someone_photos), isAccepted = false)
            RulesRequirementItem(stringResource(id = R.string.photo_upload_rules_pron), isAccepted = false)
            RulesRequirementItem(stringResource(id = R.string.photo_upload_rules_underage), isAccepted = false)
            RulesRequirementItem(stringResource(id = R.string.photo_upload_rules_ads), isAccepted = false)
            RulesRequirementItem(stringResource(id = R.string.photo_upload_rules_violence), isAccepted = false)
            RulesRequirementItem(stringResource(id = R.string.photo_upload_rules_extremism), isAccepted = false)

            // The trailing spacer is as tall as the navigation-bar inset, so the last row can
            // scroll clear of the system bar instead of ending underneath it.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

/**
 * Draws one rule row: a leading marker, a fixed gap, then the text. isAccepted is tri-state and
 * defaults to null; every call in PhotoUploadRulesContent passes true or false explicitly.
 */
@Composable
internal fun RulesRequirementItem(text: String, isAccepted: Boolean? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.spacing12Compact),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null flag renders a text glyph in the same style as the row text, so the row has
        // neither a check nor a cross.
        if (isAccepted == null) {
            Text(
                text = "\u25AA",
                style = Typography.bodySmall,
                color = MambaTheme.colors.text.primary
            )
        } else {
            // In this branch isAccepted is smart-cast to a non-null Boolean, so both when
            // expressions are exhaustive with only true and false. The content description is null
            // because the icon is decorative and the row text carries the meaning.
            Icon(
                modifier = Modifier.size(Spacing.spacing20Compact),
                imageVector = ImageVector.vectorResource(
                    id = when (isAccepted) {
                        true -> R.drawable.ic_check_mw
                        false -> R.drawable.cross_red
                    }
                ),
                contentDescription = null,
                tint = when (isAccepted) {
                    true -> MambaTheme.colors.success.default
                    false -> MambaTheme.colors.error.colorDefault
                }
            )
        }

        Spacer(modifier = Modifier.width(Spacing.spacing6Compact))

        // weight(1f) gives the text all the width left after the marker and spacer, so a long rule
        // wraps within the row instead of overflowing it.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = Typography.bodySmall,
            color = MambaTheme.colors.text.primary
        )
    }
}
