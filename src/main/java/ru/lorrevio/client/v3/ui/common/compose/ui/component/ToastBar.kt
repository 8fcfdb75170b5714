/*
 * Renders transient notification bars in Jetpack Compose. A shared ToastBar lays out an optional
 * leading icon, a title, up to two further text lines and an optional trailing action inside a
 * rounded, shadowed card. ChatMessageToastBar, IncomingCallToastBar and NoticeToastBar each turn
 * their own inputs into ToastBarText and ToastBarIcon values and pass them to ToastBar. Private
 * helpers pick the drawing for each case: ToastBarIcon chooses a vector, a remote image or an
 * avatar, and ToastBarTitle chooses plain text or a profile name line. The file-level opt-in is
 * required because GlideImage is an experimental Glide Compose API.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.GlideImage

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfile
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfileStyle
import ru.lorrevio.client.v3.ui.common.compose.component.WrapContentImageButton
import ru.lorrevio.client.v3.ui.common.compose.component.contact.Avatar
import ru.lorrevio.client.v3.ui.common.compose.theme.LocalMambaThemeOptions
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.shadowM
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton

/**
 * Draws the leading icon for whichever ToastBarIcon case it receives and draws nothing for null,
 * so callers can place it in the row unconditionally. In every non-null branch the caller's
 * modifier is combined with the icon's own size.
 */
@Composable
private fun ToastBarIcon(
    modifier: Modifier = Modifier,
    icon: ToastBarIcon?
) {
    // Reads the theme type from the composition local; only the remote-URL branch uses it.
    val isDarkMode = LocalMambaThemeOptions.current.themeType == MambaThemeType.DARK
    when (icon) {
        is ToastBarIcon.IconRes -> {
            val imageVector = ImageVector.vectorResource(id = icon.iconRes)
            val iconModifier = modifier.size(icon.size)
            // A non-null tint routes the vector through Material Icon, which recolours it. Without
            // a tint, Image draws the vector in its own colours.
            icon.tint
                ?.let {
                    androidx.compose.material3.Icon(
                        imageVector = imageVector,
                        contentDescription = "",
                        modifier = iconModifier,
                        tint = it
                    )
                }
                ?: run {
                    Image(
                        imageVector = imageVector,
                        contentDescription = "",
                        modifier = iconModifier
                    )
                }
        }
        is ToastBarIcon.IconUrl -> {
            // In dark mode the dark variant is preferred when available
            val iconUrl = if (isDarkMode && icon.darkIconUrl != null) {
                icon.darkIconUrl
            } else {
                icon.iconUrl
            }
            // Glide loads the chosen URL asynchronously. Crop fills the box sized by icon.size and
            // trims whatever overflows it.
            GlideImage(
                modifier = modifier.size(icon.size),
                model = iconUrl,
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        }
        is ToastBarIcon.Avatar  -> {
            Avatar(
                modifier = modifier.size(icon.size),
                imageUrl = icon.avatarUrl,
                isIncognito = icon.isIncognito
            )
        }
        // Without an icon no element is emitted, so the row starts directly with the text column.
        null                    -> {}
    }
}

/**
 * Renders the title line. Plain text is ellipsized with maxLines set to two. A User title becomes
 * a MINI NameProfile carrying the name, the age as count and the verified flag, with VIP always
 * false.
 */
@Composable
private fun ToastBarTitle(
    text: ToastBarText,
    modifier: Modifier = Modifier
) {
    when (text) {
        is ToastBarText.Text -> Text(
            text = text.text,
            color = MambaTheme.colors.foreground.colorDefault,
            style = Typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2
        )

        is ToastBarText.User -> NameProfile(
            modifier = modifier,
            name = text.name,
            count = text.age,
            isVerified = text.verified,
            isVip = false,
            color = MambaTheme.colors.foreground.colorDefault,
            nameProfileStyle = NameProfileStyle.MINI
        )
    }
}

/**
 * Builds a chat-message bar. The sender becomes a User title, locationLastAccess becomes the
 * soft-coloured subtitle and userMessage becomes the body, capped at four lines. No action is
 * passed, so nothing follows the text column.
 */
@Composable
fun ChatMessageToastBar(
    userName: String,
    age: Int?,
    isOnline: Boolean,
    isVerified: Boolean,
    locationLastAccess: String,
    userMessage: String,
    avatarUrl: String?,
    isIncognito: Boolean,
    modifier: Modifier = Modifier
) {
    val toastBarText = ToastBarText.User(
        name = userName,
        age = age,
        verified = isVerified,
        online = isOnline
    )

    // A null avatarUrl yields no icon rather than an empty avatar. For example, avatarUrl = null
    // gives toastBarIcon = null, and ToastBarIcon then draws nothing.
    val toastBarIcon = avatarUrl
        ?.let {
            ToastBarIcon.Avatar(
                avatarUrl = avatarUrl,
                isIncognito = isIncognito
            )
        }

    ToastBar(
        modifier = modifier,
        title = toastBarText,
        subtitle = locationLastAccess,
        secondaryText = userMessage,
        icon = toastBarIcon
    )
}

/**
 * Shows an incoming-call bar with the localized call string as its subtitle. Its trailing action
 * holds two buttons, decline first and then accept, each wired to its own callback.
 */
@Composable
fun IncomingCallToastBar(
    userName: String,
    avatarUrl: String?,
    onAcceptCallClick: () -> Unit,
    onDeclineCallClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ToastBar(
        modifier = modifier,
        title = ToastBarText.User(
            name = userName
        ),
        subtitle = stringResource(R.string.call_notification_text),
        icon = avatarUrl
            ?.let {
                ToastBarIcon.Avatar(
                    avatarUrl
                )
            },
        action = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each button is sized to Spacing.spacing48Compact and uses an unbounded ripple
                // with radius Spacing.spacing24Compact, so the press effect is not clipped to the
                // button bounds.
                WrapContentImageButton(
                    modifier = Modifier.size(Spacing.spacing48Compact),
                    indication = ripple(
                        bounded = false,
                        radius = Spacing.spacing24Compact
                    ),
                    onClick = onDeclineCallClick,
                    content = {
                        DeclineCallIcon()
                    }
                )
                WrapContentImageButton(
                    modifier = Modifier.size(Spacing.spacing48Compact),
                    indication = ripple(
                        bounded = false,
                        radius = Spacing.spacing24Compact
                    ),
                    onClick = onAcceptCallClick,
                    content = {
                        AcceptCallIcon()
                    }
                )
            }
        }
    )
}

/**
 * Generic notice bar. A small primary accent button is placed as the action only when buttonText
 * is non-null and non-empty; otherwise no button is drawn. The button calls onClick when tapped.
 */
@Composable
fun NoticeToastBar(
    title: ToastBarText,
    modifier: Modifier = Modifier,
    icon: ToastBarIcon? = null,
    secondaryText: String? = null,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null
) {
    ToastBar(
        modifier = modifier,
        title = title,
        secondaryText = secondaryText,
        icon = icon,
        action = {
            buttonText
                ?.takeIf { it.isNotEmpty() }
                ?.let { text ->
                    ToastBarDefaultButton(
                        buttonText = text,
                        onClick = onClick
                    )
                }
        }
    )
}

/**
 * Public layout shared by every bar. The icon, text column and action sit in one row with 8.dp
 * gaps between them. The column takes weight 1f, so it absorbs the remaining width while the
 * action keeps its natural size at the end.
 */
@Composable
fun ToastBar(
    title: ToastBarText,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    secondaryText: String? = null,
    icon: ToastBarIcon? = null,
    action: (@Composable () -> Unit)? = null
) {
    ToastBarContainer(modifier = modifier) {
        ToastBarIcon(
            modifier = Modifier.align(Alignment.CenterVertically),
            icon = icon
        )
        // Because of the weight, long text ellipsizes instead of pushing the action out of the
        // row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ToastBarTitle(title)
            // Subtitle and secondary text are skipped when null or empty, so the 4.dp column
            // spacing is not spent on blank lines.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    color = MambaTheme.colors.foreground.soft,
                    style = Typography.textSmall,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
            if (!secondaryText.isNullOrEmpty()) {
                Text(
                    text = secondaryText,
                    color = MambaTheme.colors.foreground.colorDefault,
                    style = Typography.textSmall,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 4
                )
            }
        }
        // The action is wrapped in a Box so it can be centred vertically, overriding the row's top
        // alignment of its children.
        action?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart
            ) {
                action()
            }
        }
    }
}

/**
 * Provides the card around the content. The outer Box applies full width and the shadowM shadow.
 * The inner Row paints the page background in the same shape and adds 16.dp horizontal and 18.dp
 * vertical padding.
 */
@Composable
private fun ToastBarContainer(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {

    // One shape value feeds both the shadow and the background, so their outlines match.
    val shape = Shapes.shape32
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadowM(shape),
        contentAlignment = Alignment.TopStart
    ) {

        // The content lambda runs in RowScope, which is what lets ToastBar call weight and align
        // on its children.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MambaTheme.colors.background.page, shape)
                .padding(horizontal = 16.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            content = content
        )
    }
}

/**
 * Small accent button used as the action in NoticeToastBar.
 */
@Composable
private fun ToastBarDefaultButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // A null onClick is wrapped in a lambda that does nothing, so the button still renders and a
    // tap has no effect.
    primaryAccentButton(
        modifier = modifier,
        size = ComponentSize.SMALL,
        text = buttonText,
        onClick = { onClick?.invoke() }
    )
}
