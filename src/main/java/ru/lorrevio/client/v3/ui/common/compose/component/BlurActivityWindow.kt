/*
 * Fills the screen with a blurred snapshot of the current activity window, or with a flat colour
 * when no snapshot is taken. BlurActivityWindow finds the hosting Activity through findActivity,
 * which walks wrapped contexts. It then draws the decor view into a bitmap inside remember. The
 * snapshot therefore shows the window as it was at first composition and is not refreshed on
 * recomposition.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun BlurActivityWindow(color: Color) {
    val context = LocalContext.current
    // remember has no keys, so the snapshot is taken once. The decor view must already have a
    // non-zero size, because Bitmap.createBitmap rejects zero dimensions.
    val bitmap by remember {
        val activity = context.findActivity()
        if (activity == null) {
            mutableStateOf(null)
        } else {
            val decorView = activity.window.decorView
            // A snapshot is only taken where the blur modifier works. Below S, the flat colour is
            // used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val bitmap = Bitmap.createBitmap(
                    decorView.width,
                    decorView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Renders the whole window view hierarchy into the ARGB bitmap at once.
                decorView.draw(canvas)
                mutableStateOf(bitmap.asImageBitmap())
            } else {
                mutableStateOf(null)
            }
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        if (bitmap != null) {
            // The surface3 background shows through transparent pixels of the snapshot before both
            // are blurred by 32 dp.
            Image(
                bitmap = bitmap!!,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(MambaTheme.colors.background.surface3)
                    .blur(32.dp)
            )
        } else {
            Spacer(modifier = Modifier
                .fillMaxSize()
                .background(color)
            )
        }
    }
}

/**
 * Follows baseContext links while the context is a ContextWrapper and returns the first Activity
 * found. Activity is itself a ContextWrapper, so it is caught inside the loop. Returns null once
 * the chain reaches a context that is not a wrapper.
 */
fun Context.findActivity(): Activity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}
