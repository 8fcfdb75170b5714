/*
 * Rasterizes drawable resources, vector ones included, into Compose ImageBitmaps. The composable
 * resolves which resource file an id points to and reuses one bitmap from drawableToImageBitmap
 * until that file changes.
 */
package ru.lorrevio.client.v3.ui.common.compose.utils

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

@Composable
fun ImageBitmap.Companion.vectorImageResource(@DrawableRes id: Int): ImageBitmap {
    val context = LocalContext.current
    val typedValue = remember { TypedValue() }
    context.resources.getValue(id, typedValue, true)
    // The resolved file path is the key, so a configuration change that selects another resource
    // variant redraws the bitmap; a null path throws here.
    return remember(typedValue.string!!.toString()) {
        drawableToImageBitmap(context.resources, id)
    }
}

fun ImageBitmap.Companion.drawableToImageBitmap(res: Resources, @DrawableRes id: Int): ImageBitmap {
    val drawable = ResourcesCompat.getDrawable(res, id, null)
    requireNotNull(drawable)
    return drawable.toBitmap().asImageBitmap()
}
