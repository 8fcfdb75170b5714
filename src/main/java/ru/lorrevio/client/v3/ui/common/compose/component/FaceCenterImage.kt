package ru.lorrevio.client.v3.ui.common.compose.component

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.Placeholder
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.util.glide.transformations.RelativeFaceCenterTransformation
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Переиспользуемый Compose изображения c "лицом" в центре (scale = Crop).
 *
 * ВАЖНО:
 * - photoUrl может быть null.
 * - центр задаётся через RelativeFaceCenterTransformation.
 * - если [blur] == true — применяется blur+color-filter.
 * - [type] — тип пользовательского сервиса, передаётся в настройку запроса.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FaceCenterImage(
    modifier: Modifier = Modifier,
    vo: PhotoWithCenterVO?,
    failure: Placeholder? = placeholder(R.drawable.profile_no_photo_placeholder),
    loading: Placeholder? = null,
    blur: Boolean = false,
    type: UserServiceType? = null
) {
    // A null vo or photoUrl passes a null model, which makes Glide show the failure placeholder.
    val model = vo?.photoUrl
    // Resolved to an ARGB Int here because configureRequest runs outside composition and cannot
    // read the theme itself.
    val colorFilterColor = MambaTheme.colors.background.opacityScrim.toArgb()

    GlideImage(
        model = model,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        loading = loading,
        failure = failure,
        requestBuilderTransform = {
            configureRequest(type, vo, blur, colorFilterColor, it)
        }
    )
}

/**
 * Функция для конфигурации дополнительных параметров, например, трансформаций.
 */
private fun configureRequest(
    type: UserServiceType?,
    vo: PhotoWithCenterVO?,
    blur: Boolean,
    colorFilterColor: Int,
    requestBuilder: RequestBuilder<Drawable>
): RequestBuilder<Drawable> {
    var builder = requestBuilder
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .logUploadErrors(type)

    if (vo != null) {
        // The elvis fallback keeps the previous builder if transform returns null, so the chain
        // never breaks.
        builder = builder.transform(RelativeFaceCenterTransformation(vo)) ?: builder
    }

    // Applied after the face-centre step; per Glide, a later transform call replaces an earlier
    // one, so with blur the face-centre step is included first in the combined transformation.
    if (blur) {
        builder = builder.transform(
            MultiTransformation(
                listOfNotNull<Transformation<Bitmap>>(
                    vo?.let { RelativeFaceCenterTransformation(it) },
                    BlurTransformation(25, 6),
                    ColorFilterTransformation(colorFilterColor)
                )
            )
        )
    }

    return builder
}
