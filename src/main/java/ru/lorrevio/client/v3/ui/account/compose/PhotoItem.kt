/*
 * Renders one account photo through PhotoWave and draws a moderation overlay over it, picked from
 * the photo's overlay type. PhotoItem turns a tap into a PhotoClick event that carries the whole
 * PhotoWithStatus. It passes the lambda built by accountPhotoOverlay as fadeIn.
 * accountPhotoOverlay reads the theme colors and maps the overlay type to an icon, an icon tint
 * and a background dim. It returns null when the type has no icon, so NONE adds no overlay.
 */
package ru.lorrevio.client.v3.ui.account.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.ui.album.MyAlbumFragment
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWave
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
internal fun PhotoItem(
    modifier: Modifier,
    photo: PhotoWithStatus,
    iconSize: Dp,
    padding: Dp,
    onEvent: (MyAlbumFragment.UiEvent) -> Unit,
) {
    PhotoWave(
        modifier = modifier,
        vo = photo.photoWithCenter,
        service = UserServiceType.ACCOUNT,
        onClick = { onEvent(MyAlbumFragment.UiEvent.PhotoClick(photo)) },
        fadeIn = accountPhotoOverlay(
            overlayType = photo.overlayType,
            iconSize = iconSize,
            padding = padding,
        ),
    )
}

@Composable
internal fun accountPhotoOverlay(
    overlayType: PhotoOverlayType,
    iconSize: Dp,
    padding: Dp,
): @Composable (() -> Unit)? {
    // Black at 64% alpha, laid over the whole photo behind the REJECTED and PENDING icons.
    val dimColor = MambaTheme.colors.static.black.copy(alpha = 0.64f)
    val rejectedTint = MambaTheme.colors.error.colorDefault
    val pendingTint = MambaTheme.colors.warning.defaultColor

    // Keyed on overlayType and the theme colors, so a theme change recomputes the captured
    // colors.
    val (iconRes, iconTint, backgroundTint) = remember(overlayType, dimColor, rejectedTint, pendingTint) {
        // Each Triple is (drawable, icon tint, background dim), and null means that part is
        // absent.
        when (overlayType) {
            PhotoOverlayType.REJECTED -> Triple(
                R.drawable.ic_danger_circle,
                rejectedTint,
                dimColor,
            )

            PhotoOverlayType.PENDING -> Triple(
                R.drawable.ic_watch,
                pendingTint,
                dimColor,
            )

            // VERIFIED has no tint and no dim, so the photo stays undimmed and the badge is drawn
            // by Image in its own colors.
            PhotoOverlayType.VERIFIED -> Triple(
                R.drawable.ic_verification,
                null,
                null,
            )

            // A null drawable makes the function return null below instead of an empty overlay.
            PhotoOverlayType.NONE -> Triple(null, null, null)
        }
    }

    return if (iconRes != null) {
        {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .let { backgroundTint?.let { tint -> it.background(tint) } ?: it },
            ) {
                // The icon sits in the top-end corner, inset by padding and sized to iconSize.
                val iconModifier = Modifier
                    .padding(padding)
                    .size(iconSize)
                    .align(Alignment.TopEnd)
                // Without a tint the drawable keeps its own colors
                if (iconTint == null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = iconModifier,
                    )
                } else {
                    // Icon recolors the drawable: the error color for REJECTED, the warning color
                    // for PENDING.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = iconModifier,
                        tint = iconTint
                    )
                }
            }
        }
    } else {
        null
    }
}
