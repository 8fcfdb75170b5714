/*
 * Shows a pill-shaped badge with a localized contact-request title, using the theme's brand color
 * and the caption text style.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun MessagesFilterBadge(
    modifier: Modifier = Modifier
) {
    Box(modifier) {
        val text = stringResource(R.string.contact_request_badge_title)
        // The background is applied before the padding, so the rounded 20dp fill also covers the
        // 12dp by 4dp padded area around the text.
        Text(
            modifier = modifier
                .background(
                    color = MambaTheme.colors.mamba.colorDefault,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(horizontal = 12.dp, vertical = 4.dp),
            text = text,
            color = MambaTheme.colors.mamba.onMamba,
            style = Typography.caption,
        )
    }
}
