/*
 * Renders the footer under a chat message: a run of reaction chips, then a status group with an
 * optional label, the time and a status icon. MessageStatusRow reads a MessageStatusConfiguration
 * and turns each tap on a chip into a ChatEvent.ProcessMessageReaction passed to onEvent. Reaction
 * draws one chip with its text and a circular avatar loaded through Glide. The label, time and
 * icon share one tint, which becomes the error color only for MessageStatus.Error.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.clipSupport

@Composable
fun MessageStatusRow(
    modifier: Modifier = Modifier,
    config: MessageStatusConfiguration,
    onEvent: (ChatEvent) -> Unit,
) {
    Row(
        modifier = modifier.padding(horizontal = 6.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            config.reactions.forEach { reaction ->
                Reaction(
                    modifier = Modifier.clickable(interactionSource = null, indication = null) {
                        onEvent.invoke(
                            ChatEvent.ProcessMessageReaction(
                                config.messageId,
                                reaction.reactionItem
                            )
                        )
                    },
                    imageUrl = reaction.profilePic,
                    text = reaction.reactionItem.value,
                    isMy = reaction.isMy
                )
            }
        }

        // The 8dp gap is added only when at least one reaction chip exists, so with no reactions
        // the status group starts flush at the row's edge.
        if (config.reactions.isNotEmpty()) {
            Spacer(modifier = Modifier.width(8.dp))
        }
        Row(
            modifier = Modifier.align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The error color is used only when the status is MessageStatus.Error; any other
            // status, or a null status, gets the muted foreground color.
            val color =
                if (config.status == MessageStatus.Error) {
                    MambaTheme.colors.error.colorDefault
                } else {
                    MambaTheme.colors.foreground.muted
                }

            // At most one label is shown, picked by priority: send error, then edited, then
            // support. For example, an edited message that failed to send shows only the error
            // text. When none apply, the value is null and no label Text is emitted.
            val errorMessageText = if (config.status == MessageStatus.Error) {
                stringResource(R.string.chat_message_send_error)
            } else if (config.isEdited) {
                stringResource(R.string.chat_message_edited)
            } else if (config.isSupportMessage) {
                stringResource(R.string.setting_support)
            } else {
                null
            }

            if (errorMessageText != null) {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = errorMessageText,
                    color = color,
                    style = Typography.captionSmall
                )
            }

            // When the time is null, no Text is emitted for it.
            config.time?.let {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = it,
                    color = color,
                    style = Typography.captionSmall
                )
            }

            // The icon is drawn only when a status is present, and its drawable comes from that
            // status's iconRes.
            config.status?.let {
                Icon(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    painter = painterResource(id = config.status.iconRes),
                    contentDescription = null,
                    tint = color
                )
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Reaction(
    modifier: Modifier = Modifier,
    text: String,
    imageUrl: String?,
    isMy: Boolean,
) {
    // Only the chip background depends on isMy: accent color for the user's own reaction, muted
    // otherwise. The text color stays the same in both cases.
    val color = if (isMy) {
        MambaTheme.colors.accentPrimary.default
    } else {
        MambaTheme.colors.foreground.muted
    }
    // The chip has a fixed 52 by 28dp size and does not grow with its content. That space must
    // hold the text, the 4dp gap and the 20dp avatar.
    Row(
        modifier = modifier
            .size(width = 52.dp, height = 28.dp)
            .background(color = color, shape = RoundedCornerShape(24.dp))
        ,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = text,
            style = Typography.bodySmall,
            color = MambaTheme.colors.foreground.colorDefault,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The same placeholder is shown while loading and on failure
        val placeholder = placeholder(ColorPainter(MambaTheme.colors.foreground.muted))
        // The avatar is cropped to fill a 20dp circle. Memory caching stays enabled, all disk
        // cache strategies are used, and load errors are logged under UserServiceType.CHAT.
        GlideImage(
            model = imageUrl,
            loading = placeholder,
            failure = placeholder,
            requestBuilderTransform = {
                it.skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .logUploadErrors(UserServiceType.CHAT)
            },
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(20.dp)
                .clipSupport(CircleShape)
        )
    }
}
