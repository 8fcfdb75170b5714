/*
 * Shows a profile photo loaded through Glide, laid out at a fixed 80 dp design size and then
 * scaled evenly to fit the smaller side of the space the caller gives it. A spinner shows while
 * the request is pending, and a failed request falls back to a placeholder drawable. Overlays are
 * stacked on top in drawing order: an incognito scrim, a bottom-end badge that flips between the
 * watch and superlike icons, and a top-end mark for photo superlikes. The flip is driven by a
 * coroutine that advances FlipIconState and animates a 0-to-1 progress, which is used as a
 * horizontal scale.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.common.collect.ImmutableList
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator
import androidx.compose.ui.draw.clip
import ru.lorrevio.client.v3.ui.common.compose.utils.mirrorRtl

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Avatar(
    modifier: Modifier,
    imageUrl: String?,
    isSuperlike: Boolean = false,
    isWatch: Boolean = false,
    isPhotoSuperlike: Boolean = false,
    isIncognito: Boolean = false,
    color: Color = MambaTheme.colors.background.surface2,
    onClick: (() -> Unit)? = null
) {
    val density = LocalDensity.current
    BoxWithConstraints(modifier) {
        // todo refactor this. no need to use scale.
        val boundary = min(constraints.maxWidth, constraints.maxHeight)
        val size = 80.dp
        val sizePx = with(density) { size.toPx() }

        // requiredSize keeps the inner layout at 80 dp whatever the incoming constraints are, and
        // scale changes only how it is drawn. Because of this, every inner dp size (24, 35, 32,
        // 16, 20) stays in proportion to the avatar.
        Box(
            modifier = Modifier.requiredSize(size).scale(boundary / sizePx)
        ) {
            val clippedModifier = Modifier.clip(Shapes.smooth20)
            // clickable is added only when there is a callback, so an avatar without a callback
            // has no click handling or ripple.
            val avatarModifier =
                if (onClick != null) clippedModifier.clickable { onClick() } else clippedModifier
            // The source data is cached on disk, but the memory cache is skipped, so a recomposed
            // request reads from disk instead of from memory. Load failures are logged under the
            // SEARCH service type.
            GlideSubcomposition(
                model = imageUrl,
                modifier = avatarModifier,
                requestBuilderTransform = {
                    it.diskCacheStrategy(DiskCacheStrategy.DATA)
                        .logUploadErrors(UserServiceType.SEARCH)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .transition(DrawableTransitionOptions().crossFade())
                }
            ) {
                when (state) {
                    // The placeholder sits on a surface3 background, and ContentScale.Crop fills
                    // the clipped shape.
                    RequestState.Failure -> Image(
                        painter = painterResource(id = R.drawable.art_flamingo_no_photo_2),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center).background(MambaTheme.colors.background.surface3),
                        contentScale = ContentScale.Crop
                    )

                    RequestState.Loading -> Box(modifier = Modifier.fillMaxSize()) {
                        OwnCircularProgressIndicator(
                            Modifier.size(24.dp).align(Alignment.Center),
                            color = MambaTheme.colors.accentPrimary.default
                        )
                    }

                    is RequestState.Success -> Image(
                        painter = painter,
                        contentDescription = ""
                    )
                }
            }

            // The scrim is drawn after the photo so it covers it. It repeats the clip because this
            // Box is a sibling of the Glide content and not inside avatarModifier.
            if (isIncognito) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(Shapes.smooth20)
                        .background(color = MambaTheme.colors.background.opacityScrim)
                ) {
                    Icon(
                        modifier = Modifier.align(Alignment.Center).size(35.dp),
                        painter = painterResource(R.drawable.ic_incognito_eye),
                        contentDescription = "",
                        tint = MambaTheme.colors.static.white
                    )
                }
            }

            val iconTint = MambaTheme.colors.static.white
            // The list is keyed on the two flags, so its identity only changes when a flag
            // changes. Watch always comes before superlike. A null tint later becomes
            // Color.Unspecified, which leaves the superlike drawable in its own colours. With
            // neither flag set, the list is empty.
            val arrayOfIcons = remember(isWatch, isSuperlike) {
                val icons =
                    mutableListOf<Pair<Int, Color?>>()
                if (isWatch) icons.add(R.drawable.ic_watch to iconTint)
                if (isSuperlike) icons.add(R.drawable.ic_superlike to null)
                ImmutableList.copyOf(icons)
            }

            FlipAnimatedIcon(
                arrayOfIcons = arrayOfIcons,
                color = color
            )

            // The same intersect drawable used at the bottom end is flipped vertically here, so it
            // forms a top-end notch tinted with the background colour. The 20 dp box padded by 6
            // dp leaves an 8 dp accent dot.
            if (isPhotoSuperlike) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_photo_superlike_intersect),
                    contentDescription = null,
                    tint = color,
                    modifier = Modifier.size(32.dp).align(Alignment.TopEnd).mirrorRtl().scale(1f, -1f)
                )

                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .padding(6.dp)
                        .background(MambaTheme.colors.accentPrimary.default, CircleShape)
                        .align(Alignment.TopEnd)
                )

            }
        }
    }
}

@Composable
private fun BoxScope.FlipAnimatedIcon(
    arrayOfIcons: ImmutableList<Pair<Int, Color?>>,
    color: Color
) {
    // A new icon list creates a new state object, and the LaunchedEffect keyed on it then restarts
    // the cycle.
    val flipState = remember(arrayOfIcons) { FlipIconState(arrayOfIcons) }
    val flipProgress = remember { Animatable(0f) }

    // Switches to the next icon every 3 seconds while there is more than one
    LaunchedEffect(flipState) {
        if (!flipState.hasMultipleIcons()) return@LaunchedEffect

        while (isActive) {
            delay(3000L)
            flipState.flip()
            // Progress is reset to 0 before each animation, so every cycle runs the full
            // shrink-and-grow sequence.
            flipProgress.snapTo(0f)
            flipProgress.animateTo(1f, animationSpec = tween())
        }
    }

    // The notch behind the badge is drawn whenever there is at least one icon, and before the icon
    // so that it sits underneath.
    if (flipState.hasIcons()) {
        Icon(
            painter = painterResource(id = R.drawable.ic_photo_superlike_intersect),
            contentDescription = null,
            tint = color,
            modifier = Modifier.size(32.dp).align(Alignment.BottomEnd).mirrorRtl()
        )
    }

    // angle is 1 at progress 0, falls to 0 at 0.5, and returns to 1 at progress 1; for example,
    // progress 0.25 gives 0.5. Used as the x scale, it narrows the icon to nothing and then widens
    // it again.
    val angle = abs((flipProgress.value - 0.5f) * 2)
    // The choice switches at the midpoint, where the scale is zero, so the swap cannot be seen.
    val icon = (if (flipProgress.value < 0.5f) flipState.getCurrentIcon() else flipState.getNextIcon()).value

    icon?.let {
        Icon(
            painter = painterResource(id = it.first),
            contentDescription = null,
            tint = it.second ?: Color.Unspecified,
            modifier = Modifier.size(16.dp).align(Alignment.BottomEnd).scale(angle, 1f)
        )
    }
}
