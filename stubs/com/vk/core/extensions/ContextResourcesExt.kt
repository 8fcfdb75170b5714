// Stand-in for VK's com.vk.core.extensions context extensions (VK's core utils; no registry serves
// them): only the members this project calls.
package com.vk.core.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat

fun Context.colorStateList(@ColorRes res: Int): ColorStateList? = ContextCompat.getColorStateList(this, res)

fun Context.resolveColor(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun Context.getPluralString(@PluralsRes res: Int, count: Int): String = resources.getQuantityString(res, count, count)

fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)
