/*
 * Draws the separate blocks of a profile card in Compose, with one composable for each ProfileItem
 * model, and each gets its data and callbacks from the caller. The about, countries and tags
 * blocks share one pattern: their content goes through ExpandCollapseIfTooLong with a
 * block-specific maxHeight and a caller-owned ExpandCollapseState. They read tooLong and expanded
 * back from that state to decide whether to animate size and whether to show a "more" WavyButton
 * that flips expanded. Photo blocks render through FaceCenterImage with the caller's
 * UserServiceType and the model's blur flag. Apart from remembered values, these composables hold
 * no state of their own.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package ru.lorrevio.client.v3.ui.common.compose.component.profile

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import ru.lorrevio.client.R
import ru.lorrevio.client.util.FlagsStorage
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.ui.common.compose.component.AiGradientSimple
import ru.lorrevio.client.v3.ui.common.compose.component.ExpandCollapseIfTooLong
import ru.lorrevio.client.v3.ui.common.compose.component.ExpandCollapseState
import ru.lorrevio.client.v3.ui.common.compose.component.FaceCenterImage
import ru.lorrevio.client.v3.ui.common.compose.component.RepeatedLine
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.AnketaLocationShape
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.MorePhotosShape
import ru.lorrevio.client.v3.ui.common.compose.component.tags.Tag
import ru.lorrevio.client.v3.ui.common.compose.component.tags.TagColor
import ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes.TagShape
import ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes.TagShape1
import ru.lorrevio.client.v3.ui.common.compose.component.text.IconText
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.WavyButton

/**
 * Quote-style card: model.text as a small heading next to a quotes image, then a wave line, then
 * model.header inside the expand/collapse wrapper capped at 72dp, then a footer whose form depends
 * on the expand state.
 */
@Composable
fun ProfileAbout(modifier: Modifier = Modifier, model: ProfileItem.AboutItem, expandCollapseState: ExpandCollapseState) {
    // Padding comes before background, so the rounded 32dp surface sits 12dp inside the caller's
    // bounds on each side rather than filling them.
    val modifierBackground = modifier
        .padding(horizontal = 12.dp)
        .background(
            color = MambaTheme.colors.background.surface2,
            shape = RoundedCornerShape(32.dp)
        )
    // Only content reported as too long can change height when toggled, so animateContentSize is
    // attached just in that case and short cards keep a plain modifier.
    val modifierAnimated = if (expandCollapseState.tooLong)
        modifierBackground.animateContentSize()
    else
        modifierBackground

    Column(modifier = modifierAnimated) {
        Spacer(modifier = Modifier.height(12.dp))
        Row(modifier = Modifier.padding(horizontal = 20.dp)) {
            Text(
                text = model.text,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.Bottom)
                    .padding(bottom = 6.dp),
                color = MambaTheme.colors.foreground.muted,
                style = Typography.subheadingLight
            )
            Image(painter = painterResource(id = R.drawable.ic_anketa_about_quotes), contentDescription = null)
        }
        RepeatedLine(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .height(8.dp)
                .fillMaxWidth(),
            repeatIconRes = R.drawable.anketa_about_header_wave
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The 72dp cap is what sets expandCollapseState.tooLong, and the footer branch below reads
        // that flag.
        ExpandCollapseIfTooLong(
            modifier = modifier,
            maxHeight = 72.dp,
            state = expandCollapseState,
            content = {
                Text(
                    text = model.header,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = MambaTheme.colors.foreground.colorDefault,
                    style = Typography.titleSmall,
                    overflow = TextOverflow.Ellipsis
                )
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The collapsed footer and its button appear only for overflowing content that is not yet
        // expanded. Short content and expanded content both fall to the else branch, which draws
        // the plain footer with no button.
        if (expandCollapseState.tooLong && !expandCollapseState.expanded) {
            Box(modifier = Modifier) {
                Image(
                    painter = painterResource(id = R.drawable.anketa_about_collapsed_footer),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 34.dp)
                        .align(Alignment.BottomCenter),
                    contentScale = ContentScale.Fit,
                )
                // The button is centred over the footer image inside the same Box, so the image
                // acts as its backdrop.
                WavyButton(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(id = R.string.more_lowercase),
                    onClick = { expandCollapseState.expanded = ! expandCollapseState.expanded }
                )
            }
        } else {
            Image(
                painter = painterResource(id = R.drawable.anketa_about_expanded_footer),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Flag grid for model.countries, capped at 40dp, which is the height of one row of 40dp flags.
 * Further rows stay hidden until expanded.
 */
@Composable
fun ProfileCountries(modifier: Modifier = Modifier, model: ProfileItem.CountriesItem, expandCollapseState: ExpandCollapseState) {
    val modifierPadding = modifier.padding(horizontal = 24.dp)
    val modifierAnimated = if (expandCollapseState.tooLong)
        modifierPadding.animateContentSize()
    else
        modifierPadding
    Column(modifier = modifierAnimated) {
        ExpandCollapseIfTooLong(
            maxHeight = 40.dp,
            content = {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    for (country in model.countries) {
                        // The ISO code is lowercased with Locale.US so that rules of the device
                        // locale cannot alter the letters; "RU" becomes "ru" on every device.
                        val flagRes = FlagsStorage.getNewFlagResId(country.isoCode.lowercase(Locale.US))
                        // A non-positive result means no drawable exists for that code. Such a
                        // country is skipped and takes no slot in the row, so painterResource is
                        // never called with it.
                        if(flagRes > 0) {
                            Image(
                                modifier = Modifier.size(40.dp),
                                painter = painterResource(id = flagRes),
                                contentDescription = null,
                                contentScale = ContentScale.Fit,
                            )
                        }
                    }
                }
            },
            state = expandCollapseState
        )
        // Same condition as the other expandable blocks. The 12dp gap and the button are added
        // only while the flags overflow and stay collapsed.
        if(expandCollapseState.tooLong && !expandCollapseState.expanded) {
            Spacer(modifier = Modifier.height(12.dp))
            WavyButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(32.dp),
                text = stringResource(id = R.string.more_lowercase)
            ) {
                expandCollapseState.expanded = ! expandCollapseState.expanded
            }
        }
    }
}

/**
 * Footer with two looks chosen by model.aiAvailable: an AI gradient with a purple percentage and a
 * call-to-action button, or a type-specific background image with a title and an accent-coloured
 * percentage. Both show the compatibility figure only when it is present.
 */
@Composable
fun ProfileFooter(modifier: Modifier = Modifier, model: ProfileItem.FooterItem, onCompatibilityClick: (ProfileCardEvent.CompatibilityClick) -> Unit) {
    Box(modifier = modifier) {
        if (model.aiAvailable) {
            AiGradientSimple(modifier = Modifier
                .fillMaxWidth()
                .height(250.dp))
        } else {
            // scaleX of -1 mirrors the drawn image horizontally, so in RTL the picture reads from
            // the right edge.
            val scaleBackground: Float = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f
            // The background is always laid out left-to-right and mirrored by scale for RTL
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // ContentScale.None draws the drawable at its own size, anchored to TopStart
                // within the 356dp height. The 44dp top padding pushes it below the title area.
                Image(
                    painter = painterResource(id = model.type.backgroundRes),
                    contentDescription = null,
                    modifier = Modifier
                        .height(356.dp)
                        .scale(scaleX = scaleBackground, scaleY = 1f)
                        .padding(top = 44.dp),
                    alignment = Alignment.TopStart,
                    contentScale = ContentScale.None
                )
            }
        }
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp)
        ) {
            // The title shows only in the non-AI mode.
            if (! model.aiAvailable) {
                Text(
                    text = stringResource(id = model.type.titleRes),
                    color = MambaTheme.colors.foreground.soft,
                    style = Typography.titleSmall,
                    textAlign = TextAlign.Center,
                )
            }
            // A null compatibility skips the spacer, the number, the percent icon and the AI
            // button together.
            model.compatibility?.let { compatibility ->
                Spacer(modifier = Modifier.height(10.dp))
                val textColor =
                    if (model.aiAvailable) MambaTheme.colors.purpur.hard else MambaTheme.colors.accentPrimary.default
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    // The starting value sits 10 below the target and is floored at 0, so 73
                    // starts at 63 and 5 starts at 0. The effect then sets the real value after
                    // the first composition, which makes the number count up. Because remember has
                    // no key, a later change of compatibility animates from the old shown value to
                    // the new one.
                    var showedCompatibility by remember { mutableIntStateOf(maxOf(0, compatibility - 10)) }
                    LaunchedEffect(key1 = compatibility) {
                        showedCompatibility = compatibility
                    }
                    // The displayed number moves toward showedCompatibility over 1000 ms; each
                    // intermediate integer recomposes the Text.
                    val animatedCompatibility by animateIntAsState(
                        targetValue = showedCompatibility,
                        animationSpec = tween(durationMillis = 1000)
                    )
                    Text(
                        animatedCompatibility.toString(),
                        color = textColor,
                        fontSize = 40.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = Typography.cyrillicTextFamily
                    )
                    // The percent sign is a tinted icon in the same colour as the number, nudged
                    // down 6dp to sit in line with the large digits.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_percent),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 6.dp),
                        tint = textColor
                    )
                }
                if (model.aiAvailable) {
                    // The click event carries model.userId and model.compatibility, which is known
                    // to be non-null inside this let block.
                    PrimaryAccentButton(
                        onClick = {
                            onCompatibilityClick(ProfileCardEvent.CompatibilityClick(model.userId, model.compatibility))
                        },
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        size = ComponentSize.MEDIUM,
                        text = stringResource(id = R.string.check_what_you_have_in_common),
                    )
                }
            }
        }
    }
}

/**
 * Full-width icon-and-text row with the 24dp side inset shared by the other text blocks; size,
 * text and icon come straight from the model.
 */
@Composable
fun ProfileIconWithText(modifier: Modifier = Modifier, model: ProfileItem.IconWithTextItem) {
    IconText(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        size = model.size,
        text = model.text,
        iconRes = model.icon
    )
}

@Composable
fun ProfileLargeText(modifier: Modifier = Modifier, model: ProfileItem.LargeTextItem) {
    Text(
        text = model.text,
        modifier = modifier.padding(horizontal = 24.dp),
        color = MambaTheme.colors.foreground.colorDefault,
        style = Typography.subheading
    )
}

/**
 * Location row: a small photo cut to AnketaLocationShape on the left, and the optional distance
 * above the location name on the right.
 */
@Composable
fun ProfileLocation(modifier: Modifier = Modifier, model: ProfileItem.LocationItem, serviceType: UserServiceType) {
    Row(
        modifier = modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // Keyed on imageUrl, so the view object is rebuilt only when the URL changes. A null URL
        // gives a null vo, and the surface3 background still fills the 52x75dp shape.
        val photoWithCenter = remember(model.imageUrl) {
            model.imageUrl?.let { PhotoWithCenterVO(0L, it, null, null) }
        }
        FaceCenterImage(
            modifier = Modifier
                .clip(AnketaLocationShape())
                .size(width = 52.dp, height = 75.dp)
                .background(color = MambaTheme.colors.background.surface3),
            vo = photoWithCenter,
            blur = model.blur,
            type = serviceType
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            val distance = model.distance
            // A null or empty distance drops both its Text and the 6dp gap, leaving only the
            // location line.
            if (!distance.isNullOrEmpty()) {
                Text(
                    text = distance,
                    color = MambaTheme.colors.foreground.colorDefault,
                    style = Typography.bodyLarge,
                )
                Spacer(modifier = Modifier.height(6.dp))
            }
            Text(
                text = model.location,
                color = MambaTheme.colors.foreground.muted,
                style = Typography.titleMedium,
            )
        }
    }
}

/**
 * Teaser for further photos: a background drawable, a photo clipped to MorePhotosShape and dimmed
 * by a scrim, and the count text on top. Only the clipped photo area reacts to taps.
 */
@Composable
fun ProfileMorePhotos(modifier: Modifier = Modifier, model: ProfileItem.MorePhotosItem, serviceType: UserServiceType, onClick: () -> Unit) {
    // The theme scrim colour is forced to 80% alpha so the photo stays visible but the white text
    // remains readable.
    val overlayColor = MambaTheme.colors.background.opacityScrim.copy(alpha = 0.8f)
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        Image(
            modifier = Modifier.align(Alignment.Center),
            painter = painterResource(id = R.drawable.anketa_more_photos_background),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        Box(
            modifier = Modifier
                .size(width = 210.dp, height = 200.dp)
                .clip(MorePhotosShape())
                .align(Alignment.Center)
        ) {
            FaceCenterImage(
                modifier = Modifier.fillMaxSize(),
                vo = model.photoWithCenter,
                blur = model.blur,
                type = serviceType
            )
            // The overlay is drawn after the photo, so it dims the image. It also carries the
            // click handler, so a tap anywhere in the 210x200dp clipped box calls onClick.
            Box(
                modifier = Modifier
                    .background(overlayColor)
                    .fillMaxSize()
                    .clickable { onClick() }
            )
        }
        // The text is the last child, so it draws above the overlay. model.amount fills the format
        // argument of profile_more_photos.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = R.string.profile_more_photos, model.amount),
            color = MambaTheme.colors.static.white,
            style = Typography.titleMedium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Main profile photo. The outer Box and the image are both clipped to the shape's container shape,
 * and optional incognito and gradient layers are stacked on top.
 */
@Composable
fun ProfilePicture(modifier: Modifier = Modifier, model: ProfileItem.PictureItem, serviceType: UserServiceType, onClick: () -> Unit) {
    Box(
        modifier = modifier.clip(model.shape.containerShape)
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // For every shape except BIG_HEADER, the image is held to a width-to-height ratio of
        // 0.743, so 100dp of width gives about 134.6dp of height, with 12dp side padding.
        // BIG_HEADER just fills the Box. The click uses a remembered interaction source with no
        // indication, so taps show no ripple.
        FaceCenterImage(
            modifier =
                Modifier
                    .fillMaxSize()
                    .then(
                        if (model.shape != PictureShape.BIG_HEADER) {
                            Modifier
                                .aspectRatio(0.743f)
                                .padding(horizontal = 12.dp)
                        } else {
                            Modifier
                        }
                    )
                    .clip(model.shape.containerShape)
                    .fillMaxWidth()
                    .background(MambaTheme.colors.background.surface3)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick
                    ),
            vo = model.photoWithCenter,
            blur = model.blur,
            type = serviceType
        )
        // Blurred photos get a 164dp white incognito eye centred over them.
        if(model.blur) {
            Icon(
                modifier = Modifier
                    .size(164.dp)
                    .align(Alignment.Center),
                painter = painterResource(id = R.drawable.ic_incognito_eye),
                contentDescription = null,
                tint = MambaTheme.colors.static.white
            )
        }
        if(model.gradient) {
            // The brush depends on no input, so it is built once and kept across recompositions.
            val gradientColor = remember {
                Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f)))
            }
            // A 230dp band at the bottom fades from transparent to 80% black.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(230.dp)
                    .align(Alignment.BottomCenter)
                    .background(gradientColor)
            )
        }
    }
}


/**
 * Section title with a wavy underline. IntrinsicSize.Max makes the column as wide as its widest
 * child, so the fill-width text and the weighted line end up matching the title's width.
 */
@Composable
fun ProfileSectionHeader(modifier: Modifier = Modifier, model: ProfileItem.SectionHeaderItem) {
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .width(IntrinsicSize.Max)
    ) {
        Text(
            text = model.text,
            modifier = Modifier.fillMaxWidth(),
            color = MambaTheme.colors.foreground.colorDefault,
            style = Typography.subheadingLight,
        )
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            RepeatedLine(
                modifier = Modifier
                    .weight(1f)
                    .height(5.dp),
                repeatIconRes = R.drawable.anketa_section_header_wave_pattern
            )
        }
    }
}

/**
 * Height comes from the spacer type in the model, which gives a vertical gap of a preset size.
 */
@Composable
fun ProfileSpacer(modifier: Modifier = Modifier, item: ProfileItem.SpacerItem) {
    Spacer(modifier = modifier.height(item.type.size))
}

/**
 * Interest chips in a flow layout capped at 125dp, with the same expand/collapse pattern as the
 * other blocks. Each chip's tap reports the interest id to onTagClick, which does nothing by
 * default.
 */
@Composable
fun ProfileTags(modifier: Modifier = Modifier, model: ProfileItem.TagsItem, expandCollapseState: ExpandCollapseState, onTagClick: (Long) -> Unit = {}) {
    val modifierPadding = modifier.padding(horizontal = 24.dp)
    val modifierAnimated = if (expandCollapseState.tooLong)
        modifierPadding.animateContentSize()
    else
        modifierPadding
    Column(modifier = modifierAnimated) {
        ExpandCollapseIfTooLong(
            maxHeight = 125.dp,
            content = {
                var shape: TagShape = TagShape1
                FlowRow(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    for (interest in model.interests) {
                        // A null interest text is shown as an empty string.
                        Tag(
                            text = interest.text ?: "",
                            color = interest.takeIf { it.matched == true }
                                ?.let { TagColor.getByInterest(it) }
                                ?: TagColor.OUTLINE,
                            shape = shape,
                            removable = false,
                            onClick = { interest.id?.let { onTagClick(it) } }
                        )
                        shape = shape.next()
                    }
                }
            },
            state = expandCollapseState
        )
        if(expandCollapseState.tooLong && !expandCollapseState.expanded) {
            Spacer(modifier = Modifier.height(12.dp))
            WavyButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(32.dp),
                text = stringResource(id = R.string.more_lowercase),
                onClick = { expandCollapseState.expanded = ! expandCollapseState.expanded }
            )
        }
    }
}
