/*
 * Draws a full-screen notice that a photo upload failed, listing the photo requirements and
 * offering one button that calls onCompleteClick. A Scaffold supplies a visible toolbar with an
 * empty title and passes its padding to a centered column. Inside that column, an error image and
 * a heading sit above a start-aligned "photos must be" label and five indented requirement rows. A
 * weighted spacer pushes the button to the bottom. The screen holds no state of its own.
 */
package ru.lorrevio.client.v3.ui.content.rules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun UploadFailedRulesScreen(
    onCompleteClick: () -> Unit,
) {
    // The Scaffold's padding values are applied to the column below; without them the content
    // would sit under the toolbar.
    Scaffold(
        topBar = {
            ToolbarWithTitle(
                state = rememberToolbarState(visible = true),
                title = ""
            )
        },
        containerColor = MambaTheme.colors.surface.primary,
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative image with an empty content description; the 65.5dp top padding sets its
            // distance from the toolbar.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_promo_error_photo),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 65.5.dp, bottom = Spacing.spacing32Compact),
            )
            Text(
                text = stringResource(R.string.photo_upload_failed_rules_title),
                style = Typography.subheading,
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
            )
            // This column's horizontal padding plus the nested column's padding indents the
            // requirement rows further than the label.
            Column(
                Modifier.padding(horizontal = Spacing.spacing24Compact),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(R.string.photos_must_be),
                    color = MambaTheme.colors.text.primary,
                    style = Typography.bodySmall,
                    modifier = Modifier
                        .padding(
                            top = Spacing.spacing24Compact,
                            bottom = Spacing.spacing4Compact
                        )
                        .align(alignment = Alignment.Start)

                )
                Column(
                    Modifier.padding(horizontal = Spacing.spacing8Compact),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Five requirement rows are rendered in a fixed order, each from a string
                    // resource; adding a rule means adding a row here.
                    RulesRequirementItem(stringResource(R.string.photo_upload_rules_size))
                    RulesRequirementItem(stringResource(R.string.greater_than_600px))
                    RulesRequirementItem(stringResource(R.string.ratio_less_than_16_6))
                    RulesRequirementItem(stringResource(R.string.format_gif_jpeg_png))
                    RulesRequirementItem(stringResource(R.string.photo_rules_different))
                }
            }
            // Takes all leftover height in the column, pushing the button to the bottom of the
            // screen.
            Spacer(modifier = Modifier.weight(1f))
            // Tagged agree_btn via withSemanticsTag; enabled is fixed to true, so the button is
            // clickable whenever shown and each click calls onCompleteClick.
            primaryAccentButton(
                onClick = { onCompleteClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing16Compact)
                    .withSemanticsTag(tag = "agree_btn"),
                size = ComponentSize.LARGE,
                text = stringResource(R.string.button_agree),
                enabled = true,
            )
        }
    }
}
