/*
 * Design-time preview that stacks five PopupContent variants in a full-screen column over the
 * theme's scrim colour, so several tip positions and text lengths can be checked side by side.
 * Each call passes the same 320.dp and 240.dp offsets, so only the position, title and text vary
 * between them. The cases are a titled bottom-centre tip, a titled top-left tip, and three
 * right-side tips: one whose text comes from a string resource, one with a long literal split by
 * several line breaks, and one with short text and no title.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Preview
@Composable
fun TooltipV2Preview() {
    // The scrim still covers the whole preview even though fillMaxSize comes after background,
    // because the background draws at the size the later modifier sets. Unlike the Tooltip
    // preview, the scrim is not limited to the content's bounds.
    Box(
        modifier = Modifier
            .background(color = MambaTheme.colors.background.opacityScrim)
            .fillMaxSize()
    ) {
        // Each pair of neighbouring variants is separated by a 16.dp gap, so five entries add
        // 64.dp of spacing in total.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Titled case with the tip at bottom centre. The repeated words give the title and
            // body similar lengths.
            PopupContent(
                horizontalOffset = 320.dp,
                verticalOffset = 240.dp,
                position = TipPosition.BOTTOM_CENTER,
                text = "Text Text Text",
                title = "Title Title Title"
            )
            PopupContent(
                horizontalOffset = 320.dp,
                verticalOffset = 240.dp,
                position = TipPosition.TOP_LEFT,
                text = "Text Text Text",
                title = "Title Title Title"
            )
            // Untitled right-side case whose text is resolved through stringResource, so it shows
            // real resource text at the length the preview's locale gives it.
            PopupContent(
                horizontalOffset = 320.dp,
                verticalOffset = 240.dp,
                position = TipPosition.RIGHT,
                text = stringResource(R.string.photo_upload_extend_to_crop_text_2),
            )
            // Stress case that pairs a long literal containing several embedded line breaks with a
            // one-word title, to check how the body wraps and grows under a short heading.
            PopupContent(
                horizontalOffset = 320.dp,
                verticalOffset = 240.dp,
                position = TipPosition.RIGHT,
                text = "\u0412\u00a0\u043f\u0435\u0440\u0432\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0435\u0441\u043d\u044b \u043d\u0430\u00a0\u043a\u0440\u0430\u0435\u0448\u043a\u0435 \u0437\u0435\u043c\u043b\u0438 \u043d\u0435\u0447\u0430\u044f\u043d\u043d\u043e \u043c\u044b\u00a0\u0432\u0441\u0442\u0440\u0435\u0442\u0438\u043b\u0438\u0441\u044c \u0441\u00a0\u0442\u043e\u0431\u043e\u0439. \u041f\u0430\u0434\u0430\u043b \u0431\u0435\u043b\u044b\u0439 \u0441\u043d\u0435\u0433, \u0438\u00a0\u0440\u043e\u0437\u044b \u043d\u0435\u00a0\u0446\u0432\u0435\u043b\u0438, \u043d\u043e\u00a0\u043a\u00a0\u043d\u0430\u043c\u00a0\u043f\u0440\u0438\u0448\u043b\u0430 \u0432\u0435\u0441\u0435\u043d\u043d\u044f\u044f \u043b\u044e\u0431\u043e\u0432\u044c. \u041e\u043d\u0430\u00a0\u0431\u044b\u043b\u0430 \u043e\u0442\u0447\u0430\u044f\u043d\u043d\u043e \u043a\u0440\u0430\u0441\u0438\u0432\u0430\u2026\n\u0412\u00a0\u043f\u0435\u0440\u0432\u044b\u0439 \u0434\u0435\u043d\u044c \u0437\u0438\u043c\u044b \u043d\u0430\u00a0\u043a\u0440\u0430\u0435\u0448\u043a\u0435 \u0437\u0435\u043c\u043b\u0438 \u043d\u0435\u0447\u0430\u044f\u043d\u043d\u043e \u0440\u0430\u0441\u0441\u0442\u0430\u043b\u0438\u0441\u044c \u043c\u044b\u00a0\u0441\u00a0\u0442\u043e\u0431\u043e\u0439.\n\u041f\u0430\u0434\u0430\u043b \u043f\u0435\u0440\u0432\u044b\u0439 \u0441\u043d\u0435\u0433, \u0438\u00a0\u0440\u043e\u0437\u044b \u043e\u0442\u0446\u0432\u0435\u043b\u0438, \u043e\u0442\u00a0\u043d\u0430\u0441\u00a0\u0443\u0448\u043b\u0430 \u0432\u0435\u0441\u0435\u043d\u043d\u044f\u044f \u043b\u044e\u0431\u043e\u0432\u044c.\n\u0412\u00a0\u043f\u0435\u0440\u0432\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0435\u0441\u043d\u044b \u043d\u0430\u00a0\u043a\u0440\u0430\u0435\u0448\u043a\u0435 \u0437\u0435\u043c\u043b\u0438 \u043d\u0435\u0447\u0430\u044f\u043d\u043d\u043e \u043c\u044b\u00a0\u0432\u0441\u0442\u0440\u0435\u0442\u0438\u043b\u0438\u0441\u044c \u0441\u00a0\u0442\u043e\u0431\u043e\u0439. \u041f\u0430\u0434\u0430\u043b \u0431\u0435\u043b\u044b\u0439 \u0441\u043d\u0435\u0433, \u0438\u00a0\u0440\u043e\u0437\u044b \u043d\u0435\u00a0\u0446\u0432\u0435\u043b\u0438, \u043d\u043e\u00a0\u043a\u00a0\u043d\u0430\u043c\u00a0\u043f\u0440\u0438\u0448\u043b\u0430 \u0432\u0435\u0441\u0435\u043d\u043d\u044f\u044f \u043b\u044e\u0431\u043e\u0432\u044c. \u041e\u043d\u0430\u00a0\u0431\u044b\u043b\u0430 \u043e\u0442\u0447\u0430\u044f\u043d\u043d\u043e \u043a\u0440\u0430\u0441\u0438\u0432\u0430\u2026\n\u0412\u00a0\u043f\u0435\u0440\u0432\u044b\u0439 \u0434\u0435\u043d\u044c \u0437\u0438\u043c\u044b \u043d\u0430\u00a0\u043a\u0440\u0430\u0435\u0448\u043a\u0435 \u0437\u0435\u043c\u043b\u0438 \u043d\u0435\u0447\u0430\u044f\u043d\u043d\u043e \u0440\u0430\u0441\u0441\u0442\u0430\u043b\u0438\u0441\u044c \u043c\u044b\u00a0\u0441\u00a0\u0442\u043e\u0431\u043e\u0439.\n",
                title = "Title"
            )
            // Minimal right-side case with short text and no title, which serves as the baseline
            // for the two longer right-side entries above.
            PopupContent(
                horizontalOffset = 320.dp,
                verticalOffset = 240.dp,
                position = TipPosition.RIGHT,
                text = "Text Text Text",
            )
        }
    }
}
