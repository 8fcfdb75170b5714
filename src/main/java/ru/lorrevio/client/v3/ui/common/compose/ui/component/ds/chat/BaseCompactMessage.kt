/*
 * Draws a compact one-line message preview. An optional 36dp leading image comes first, then a
 * column with the replyTo line above the message text. The image's type decides its source: a
 * local drawable painter, or a URL loaded through Glide and clipped to rounded corners. With a
 * null image, both the image and its 6dp gap are left out, so the text starts at the row's edge.
 * The file-level opt-in is required because GlideImage is marked as an experimental Glide Compose
 * API.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
internal fun BaseCompactMessage(
    modifier: Modifier = Modifier,
    compactMessage: CompactMessage,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both image kinds are 36dp squares centered vertically, even though the row aligns its
        // other children to the top.
        when (val image = compactMessage.image) {
            is CompactImage.Resource -> {
                Image(
                    modifier = Modifier
                        .size(36.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(id = image.imageRes),
                    contentDescription = null,
                )
            }
            is CompactImage.RoundedCornersImage -> {
                GlideImage(
                    modifier = Modifier
                        .size(36.dp)
                        .align(Alignment.CenterVertically)
                        .clip(RoundedCornerShape(6.dp)),
                    model = image.imageUrl,
                    contentDescription = null
                )
            }
            null -> Unit
        }
        // The gap is added only when an image is drawn, so an image-less preview has no leading
        // space.
        if (compactMessage.image != null) {
            Spacer(modifier = Modifier.width(6.dp))
        }
        Column(
            modifier = Modifier.align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Cut to one line with the default overflow, so a long name is clipped rather than
            // ellipsized.
            Text(
                modifier = Modifier.width(IntrinsicSize.Max),
                text = compactMessage.replyTo,
                color = MambaTheme.colors.foreground.colorDefault,
                style = Typography.bodyMedium,
                maxLines = 1,
            )
            // A long message body is cut to one line ending in an ellipsis.
            Text(
                modifier = Modifier.width(IntrinsicSize.Max),
                text = compactMessage.text,
                color = MambaTheme.colors.foreground.colorDefault,
                style = Typography.captionSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
