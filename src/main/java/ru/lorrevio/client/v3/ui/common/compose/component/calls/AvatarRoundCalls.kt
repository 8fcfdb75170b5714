/*
 * Draws a clipped avatar for calls. Glide loads the url inside a subcomposition, and its request
 * state picks what is shown: a placeholder picture on failure, a centered spinner while loading,
 * or the loaded painter on success. The request keeps the source data in the disk cache, skips the
 * memory cache, center-crops and cross-fades in. When incognito is true, a scrim with an eye icon
 * is stacked over the image inside the same Box, so both layers share the caller's shape.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.calls

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator
import androidx.compose.ui.draw.clip

/**
 * The caller's modifier sets the size, since every child fills the Box; shape defaults to a
 * circle.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AvatarRoundCalls(
    modifier: Modifier = Modifier,
    url: String?,
    shape: Shape = CircleShape,
    incognito: Boolean,
) {
    // Clipping on the outer Box applies the shape to all children, so the incognito scrim gets the
    // same rounded edges as the picture.
    Box(
        modifier = modifier.clip(shape),
    ) {
        // With skipMemoryCache(true) the image is not taken from memory on a new load.
        // DiskCacheStrategy.DATA stores only the unmodified source, so the centerCrop result is
        // rebuilt from the disk copy at each size.
        GlideSubcomposition(
            model = url,
            modifier = Modifier
                .fillMaxSize(),
            requestBuilderTransform = {
                it.diskCacheStrategy(DiskCacheStrategy.DATA)
                    .logUploadErrors(UserServiceType.CHAT)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .transition(DrawableTransitionOptions().crossFade())
            },
        ) {
            // state comes from the subcomposition scope, so this block recomposes as the request
            // moves from Loading to Success or Failure.
            when (state) {
                RequestState.Failure -> Image(
                    painter = painterResource(R.drawable.art_flamingo_no_photo_2),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .background(MambaTheme.colors.background.surface3),
                    contentScale = ContentScale.Crop,
                )

                // The full-size wrapper gives the 24dp spinner the whole avatar area to center in.
                RequestState.Loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    OwnCircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        color = MambaTheme.colors.accentPrimary.default,
                    )
                }

                is RequestState.Success -> Image(
                    painter = painter,
                    contentDescription = "",
                )
            }
        }
        // Dims the avatar and shows the incognito eye on top of it
        if (incognito) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MambaTheme.colors.background.opacityScrim),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_incognito_eye),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(72.dp),
                    tint = MambaTheme.colors.static.white,
                )
            }
        }
    }
}
