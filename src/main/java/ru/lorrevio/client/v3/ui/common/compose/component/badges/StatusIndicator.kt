/*
 * Draws the verification mark and the VIP crown in a row, in that order, each only when its flag
 * is set. A spacer goes between them only when both are shown, so a single badge gets no extra
 * gap. The icon size is 16dp for MICRO and 24dp for every other style.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.badges

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R

/**
 * The badges after a profile name: the verification mark and the VIP crown, sized and spaced as
 * the icons of [Status] for the same style.
 */
@Composable
fun StatusIndicator(
    modifier: Modifier = Modifier,
    style: StatusStyle,
    isVip: Boolean,
    isVerified: Boolean
) {
    val iconSize = if (style == StatusStyle.MICRO) 16.dp else 24.dp
    // This when covers every StatusStyle without an else branch, so adding a style will not
    // compile until its spacing is set here. Worked values: MICRO gives 2dp, BADGE and MINI give
    // 4.5dp, and TEXT gives 8dp.
    val spacing = when (style) {
        StatusStyle.MICRO -> 2.dp
        StatusStyle.BADGE, StatusStyle.MINI -> 4.5.dp
        StatusStyle.TEXT -> 8.dp
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (isVerified) {
            // Both badges have a null contentDescription, so accessibility services treat them as
            // decorative.
            Image(
                modifier = Modifier.size(iconSize),
                painter = painterResource(R.drawable.ic_verification),
                contentDescription = null
            )
        }
        if (isVerified && isVip) {
            Spacer(modifier = Modifier.width(spacing))
        }
        if (isVip) {
            Image(
                modifier = Modifier.size(iconSize),
                painter = painterResource(R.drawable.ic_vip_crown),
                contentDescription = null
            )
        }
    }
}
