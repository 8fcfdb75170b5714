package ru.lorrevio.client.v3.ui.password

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

/** The icon of the navigation button at the start of the bar. */
enum class DsTopNavigationIcon(val iconRes: Int) {
    BACK(R.drawable.ic_back_arrow_black),
}

/** The navigation button: which icon, whether it can be pressed, and what pressing it does. */
class DsTopNavigationBack(
    val iconType: DsTopNavigationIcon,
    val isEnabled: Boolean,
    val action: () -> Unit,
)

/** What the bar shows in its middle. */
sealed class DsTopNavigationTitle {
    /** A single line of text, centred on the bar. */
    class Center(val text: String) : DsTopNavigationTitle()
}

class DsTopNavigationConfig(
    val centerContent: DsTopNavigationTitle,
    val backConfig: DsTopNavigationBack,
)

/**
 * The top navigation bar of the password screens: the navigation button at the start and the
 * title centred, below the status bar.
 */
@Composable
fun DsTopNavigation(
    modifier: Modifier = Modifier,
    config: DsTopNavigationConfig,
) {
    Box(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .fillMaxWidth()
            .height(Spacing.spacing48Compact)
    ) {
        val back = config.backConfig
        IconButton(
            onClick = back.action,
            enabled = back.isEnabled,
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(back.iconType.iconRes),
                contentDescription = null,
                modifier = Modifier.size(Spacing.spacing24Compact),
                tint = MambaTheme.colors.text.primary
            )
        }
        when (val title = config.centerContent) {
            is DsTopNavigationTitle.Center -> Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = Spacing.spacing64Compact),
                text = title.text,
                style = Typography.titleMedium,
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
