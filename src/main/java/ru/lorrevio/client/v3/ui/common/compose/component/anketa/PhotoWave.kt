/*
 * Shows one photo loaded through Glide and clipped to a shape. While the photo loads it shows a
 * spinner, and if loading fails it shows placeholder art. PhotoWave chooses the shape, adds an
 * optional click handler and passes the request to applyPhotoOptions. applyPhotoOptions adds error
 * logging, face-based cropping, optional blur and a cross-fade. An optional composable is drawn
 * last, over the other content.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import jp.wasabeef.glide.transformations.BlurTransformation

import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.util.glide.transformations.RelativeFaceCenterTransformation
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.shapeForUrl
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator
import androidx.compose.ui.draw.clip

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PhotoWave(
    modifier: Modifier = Modifier,
    vo: PhotoWithCenterVO?,
    service: UserServiceType,
    wave: Shape? = null,
    blurred: Boolean = false,
    onClick: (() -> Unit)? = null,
    fadeIn: (@Composable () -> Unit)? = null
) {
    // A shape passed by the caller is used first. Otherwise the shape comes from the photo URL and
    // is remembered until vo changes by equality, so a null vo gives shapeForUrl(null).
    val wave = wave ?: remember(vo) { shapeForUrl(vo?.photoUrl) }

    // Clipping comes before the click modifier, so the ripple is drawn only inside the shape.
    Box(
        modifier = modifier
            .clip(wave)
            .maybeClickable(onClick)
    ) {
        // A null photoUrl is passed as the model unchanged. The transform lambda reads the
        // service, vo and blurred values of the current composition.
        GlideSubcomposition(
            model = vo?.photoUrl,
            requestBuilderTransform = {
                applyPhotoOptions(service, vo, blurred, it)
            }
        ) {
            when (state) {
                // On failure, blurred or opaque placeholder art is shown at its own size,
                // centered, on the surface3 background.
                RequestState.Failure -> {
                    Image(
                        painter = painterResource(
                            if (blurred) R.drawable.art_flamingo_no_photo_blurred else R.drawable.art_flamingo_no_photo_non_transparent
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .background(MambaTheme.colors.background.surface3)
                            .let {
                                // Only the opaque art is dimmed to 32% alpha. The blurred art
                                // stays at full alpha.
                                if (blurred) it
                                else it.alpha(.32f)
                            },
                        contentScale = ContentScale.None,
                    )
                }

                // While loading, the box shows only a 24 dp spinner in the accent color, centered
                // in a full-size box.
                RequestState.Loading -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        OwnCircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.Center),
                            color = MambaTheme.colors.accentPrimary.default,
                        )
                    }
                }

                is RequestState.Success -> {
                    // On success, the painter from Glide fills the box, with the transforms from
                    // applyPhotoOptions already applied.
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painter,
                        contentDescription = "",
                    )
                }
            }
        }

        // This is drawn after the request content, so it covers the photo, the spinner or the
        // placeholder.
        fadeIn?.invoke()
    }
}

/**
 * Adds a ripple click with the Button role only when a handler is given. When the handler is null,
 * the modifier is returned unchanged and the box takes no clicks.
 */
@Composable
private fun Modifier.maybeClickable(onClick: (() -> Unit)?) = if (onClick != null) {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = ripple(),
        onClick = onClick,
        role = Role.Button,
    )
} else this

/**
 * Error logging is added first, then the face-center transform and CenterCrop, then the blur, and
 * the cross-fade always comes last. For example, blurred with a vo gives transform(faceCenter,
 * CenterCrop, Blur(25, 3)).
 */
private fun applyPhotoOptions(
    type: UserServiceType,
    vo: PhotoWithCenterVO?,
    blurred: Boolean,
    it: RequestBuilder<Drawable>
): RequestBuilder<Drawable> = it.logUploadErrors(type)
    .let {
        vo?.let { vo ->
            val faceCenter = RelativeFaceCenterTransformation(
                vo,
                RelativeFaceCenterTransformation.FitMode.STANDART
            )
            // Blur uses radius 25 and sampling 3. It is applied after the crop, in the same
            // transform call.
            if (blurred) it.transform(faceCenter, CenterCrop(), BlurTransformation(25, 3))
            else it.transform(faceCenter, CenterCrop())
        } ?: it
    }
    .let {
        // Without a vo there is no crop. A blurred request still gets the same blur, applied to
        // the uncropped image.
        if (blurred && vo == null) it.transform(BlurTransformation(25, 3))
        else it
    }
    .transition(DrawableTransitionOptions.withCrossFade())
