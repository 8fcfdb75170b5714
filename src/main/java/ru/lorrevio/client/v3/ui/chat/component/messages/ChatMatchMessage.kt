/*
 * Draws a centred match card: a drawable backdrop with two user photos over it, then a caption.
 * The photos are loaded by Glide and tilted in opposite directions. The backdrop and both photos
 * are stacked in one Box, so each later child is drawn over the earlier ones. Each photo is
 * offset, sized, rotated and rounded through the same modifier chain, and uses the same cache,
 * error-logging and crop setup. A placeholder image appears when a load fails. Fixed spacers of
 * 24dp, 16dp and 24dp set the vertical rhythm around the picture and caption.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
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
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ChatMatchMessage(
    modifier: Modifier = Modifier,
    item: MessageVO.Match,
    onEvent: (ChatEvent) -> Unit,
) {
    // The outer Box spans the full width so the Column can be centred horizontally inside it.
    Box(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.align(Alignment.Center)) {
            Spacer(Modifier.height(24.dp))
            // The Box takes its size from its largest child. Offsets and rotation do not change
            // that size, so the tilted photos can extend past the backdrop's bounds without
            // growing the layout.
            Box(Modifier.align(Alignment.CenterHorizontally)) {
                Image(
                    painter = painterResource(R.drawable.chat_match),
                    contentDescription = null,
                )
                // The background is painted with the same 20dp rounded shape before the clip, so
                // the surface colour shows with matching corners while a photo is still loading.
                // The chain allows the memory cache, caches all variants on disk, logs load errors
                // under CHAT, and centre-crops the photo to fill the 91×128dp frame.
                GlideImage(
                    model = item.femalePhotoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .offset(x = 35.dp, y = 24.dp)
                        .size(width = 91.dp, height = 128.dp)
                        .rotate(-10f)
                        .background(MambaTheme.colors.background.surface2, RoundedCornerShape(20.dp))
                        .clip(RoundedCornerShape(20.dp)),
                    failure = placeholder(R.drawable.profile_no_photo_placeholder),
                    requestBuilderTransform = {
                        it.skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .logUploadErrors(UserServiceType.CHAT).centerCrop()
                    }
                )

                // This photo sits 55dp right of and 42dp below the first one (90−35, 66−24) and
                // tilts +10° against the first one's −10°. Being drawn later, it overlaps the
                // first photo on top.
                GlideImage(
                    model = item.malePhotoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .offset(x = 90.dp, y = 66.dp)
                        .size(width = 91.dp, height = 128.dp)
                        .rotate(10f)
                        .background(MambaTheme.colors.background.surface2, RoundedCornerShape(20.dp))
                        .clip(RoundedCornerShape(20.dp)),
                    failure = placeholder(R.drawable.profile_no_photo_placeholder),
                    requestBuilderTransform = {
                        it.skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .logUploadErrors(UserServiceType.CHAT).centerCrop()
                    }
                )
            }
            Spacer(Modifier.height(16.dp))
            // The caption is centred on its own, because Column children start at the left edge
            // unless aligned.
            Text(
                text = stringResource(R.string.chat_match),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MambaTheme.colors.text.primary,
                style = Typography.subheading,
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
