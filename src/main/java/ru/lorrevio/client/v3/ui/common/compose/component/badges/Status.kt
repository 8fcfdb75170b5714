/*
 * Draws a user's verified and online markers as a row of icons, and can also measure how wide that
 * row is. Status picks icon sizes, spacing, captions and an optional circular background from the
 * StatusStyle. It draws the verified icon first, then the online icon. measureStatusWidth repeats
 * the same size and spacing tables to work out the width without composing anything. If a table
 * changes in one function, the same change must be made in the other, or the measured width will
 * stop matching.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.badges

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.OnlineColor
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.theme.VerifiedColor

@Composable
fun Status(
    modifier: Modifier = Modifier,
    style: StatusStyle,
    online: Boolean,
    verified: Boolean
) {
    // MICRO uses smaller icons; every other style uses 24dp for the verified icon and 12dp for the
    // online icon.
    val verifiedIconSize = when (style) {
        StatusStyle.MICRO -> 16.dp
        else -> 24.dp
    }
    val onlineIconSize = when (style) {
        StatusStyle.MICRO -> 8.dp
        else -> 12.dp
    }
    val showVerificationText = style == StatusStyle.TEXT
    // BADGE shows the online caption only when the verified icon is absent, TEXT always shows it,
    // and MICRO and MINI never do.
    val showOnlineText = when (style) {
        StatusStyle.BADGE -> !verified
        StatusStyle.TEXT -> true
        else -> false
    }
    // This when has no else branch, so a new StatusStyle will not compile until it gets a spacing
    // value here.
    val horizontalSpacing = when (style) {
        StatusStyle.MICRO -> 2.dp
        StatusStyle.BADGE, StatusStyle.MINI -> 4.5.dp
        StatusStyle.TEXT -> 8.dp
    }
    // The caller's modifier comes first, so for BADGE the circle background and the 6dp padding
    // are applied inside whatever size the caller sets.
    val containerModifier = when (style) {
        StatusStyle.BADGE -> modifier
            .background(MambaTheme.colors.mamba.colorDefault, CircleShape)
            .padding(6.dp)

        else -> modifier
    }
    // When the user is neither online nor verified, nothing is emitted and the composable takes up
    // no space.
    if (online || verified) {
        Row(
            modifier = containerModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (verified) {
                Image(
                    modifier = Modifier.size(verifiedIconSize).align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_verification),
                    contentDescription = null
                )
                // Only the TEXT style puts a caption after the verified icon.
                if (showVerificationText) {
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .align(Alignment.CenterVertically),
                        text = stringResource(R.string.verified),
                        color = VerifiedColor,
                        style = Typography.textSmall
                    )
                }
                // The gap is added only when the online icon follows, so a row with just the
                // verified icon has no trailing space.
                if (online) {
                    Spacer(modifier = Modifier.width(horizontalSpacing))
                }
            }
            if (online) {
                Image(
                    modifier = Modifier.size(onlineIconSize).align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_online),
                    contentDescription = null
                )
                if (showOnlineText) {
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .align(Alignment.CenterVertically),
                        text = stringResource(R.string.filter_online_contacts),
                        color = OnlineColor,
                        style = Typography.textSmall
                    )
                }
            }
        }
    }
}

/**
 * Adds up only icon sizes and the gap between them, leaving out captions and the BADGE padding.
 */
fun measureStatusWidth(style: StatusStyle, online: Boolean, verified: Boolean): Dp {
    val verifiedIconSize = when (style) {
        StatusStyle.MICRO -> 16.dp
        else -> 24.dp
    }
    val onlineIconSize = when (style) {
        StatusStyle.MICRO -> 8.dp
        else -> 12.dp
    }
    val horizontalSpacing = when (style) {
        StatusStyle.MICRO -> 2.dp
        StatusStyle.BADGE, StatusStyle.MINI -> 4.5.dp
        StatusStyle.TEXT -> 8.dp
    }

    var width = 0.dp
    if (verified) width += verifiedIconSize
    if (online) {
        width += onlineIconSize
        if (verified) {
            // For example, BADGE with both markers gives 24 + 12 + 4.5 = 40.5dp, and MICRO with
            // both gives 16 + 8 + 2 = 26dp.
            width += horizontalSpacing
        }
    }
    return width
}
