/*
 * Draws a clickable profile teaser: a 3:4 photo from PhotoWave, then either a name-and-age row or
 * a ProgressSinus bar underneath. The photo can be covered by a solid fill with a centred icon. A
 * 75dp strip along its bottom edge hosts caller content. Callers pick the lower row with
 * showNameProfile and fill the strip through the content lambda, which runs in that strip's
 * BoxScope.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfile
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfileStyle
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressSinus
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressState

@Composable
fun TeaserCard(
    modifier: Modifier = Modifier,
    photo: PhotoWithCenterVO?,
    isBlurred: Boolean = false,
    name: String,
    age: Int?,
    @DrawableRes iconRes: Int?,
    isOnline: Boolean,
    isVip: Boolean,
    showNameProfile: Boolean,
    service: UserServiceType,
    showGradient: Boolean = false,
    content: (@Composable BoxScope.() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Darkening gradient shown behind the bottom overlay content
    val brush = remember {
        // It is remembered without keys because it has no inputs. It runs from fully transparent
        // at the strip's top to opaque black at its bottom.
        Brush.verticalGradient(
            listOf(
                Color.Black.copy(alpha = 0f),
                Color.Black.copy(alpha = 1f),
            )
        )
    }
    // The whole column, photo and lower row alike, is the click target. The wrapper lambda is
    // remembered with onClick as its key, so it is rebuilt only when the caller passes a different
    // onClick.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = remember(onClick) {
                    {
                        onClick()
                    }
                }
            ),
    ) {
        // aspectRatio(0.75f) sets the height to width divided by 0.75, so a card 150dp wide gets a
        // photo 200dp tall.
        PhotoWave(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f),
            vo = photo,
            service = service,
            blurred = isBlurred,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .run {
                        // A solid surface3 fill covers the photo when an icon is drawn or the card
                        // is blurred. Otherwise the modifier chain is returned unchanged.
                        if (iconRes != null || isBlurred) {
                            background(MambaTheme.colors.background.surface3)
                        } else this
                    },
            ) {
                if (iconRes != null) {
                    Icon(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(96.dp),
                        painter = painterResource(iconRes),
                        contentDescription = "",
                        tint = MambaTheme.colors.foreground.colorDefault,
                    )
                }
                // The strip is pinned to the photo's lower edge at full width and 75dp high. The
                // gradient is painted only when showGradient is set, but content is laid out here
                // either way.
                Box(
                    modifier = Modifier
                        .run {
                            if (showGradient) background(brush) else this
                        }
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(75.dp),
                ) {
                    // Content receives this strip's BoxScope, so its children can align themselves
                    // within the strip. A null content draws nothing.
                    content?.invoke(this)
                }
            }
        }
        if (showNameProfile) {
            // isVerified is passed as false for every card, and the age goes in as count, which
            // may be null.
            NameProfile(
                modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                name = name,
                count = age,
                isVerified = false,
                isVip = isVip,
                color = MambaTheme.colors.foreground.colorDefault,
                nameProfileStyle = NameProfileStyle.MINI,
            )
        } else {
            // Without the name row, the 14dp spacer, the 10dp ProgressSinus at state 0 and the 3dp
            // spacer add up to 27dp below the photo.
            Spacer(modifier = Modifier.size(14.dp))
            ProgressSinus(
                state = ProgressState(0),
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .height(10.dp)
                    .fillMaxWidth(),
                color = MambaTheme.colors.accentPrimary.default
            )
            Spacer(modifier = Modifier.size(3.dp))
        }
    }
}
