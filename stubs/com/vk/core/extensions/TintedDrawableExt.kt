// Stand-in for VK's context extensions of the superapp core (no registry serves it): only the
// members called.
package com.vk.core.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/** The drawable [drawableRes], mutated and tinted with the color resource [colorRes]. */
fun Context.getTintedDrawable(drawableRes: Int, colorRes: Int): Drawable? =
    AppCompatResources.getDrawable(this, drawableRes)?.mutate()?.apply {
        setTint(ContextCompat.getColor(this@getTintedDrawable, colorRes))
    }
