/*
 * A text view that reads tint colors and a blend mode from XML attributes, moves any left/right
 * compound drawables into the start/end slots, and then tints those slots. The init block runs in
 * a fixed order: it reads the attributes, normalizes the drawables into relative slots, and only
 * then applies tints. Each tint method reads the current relative drawables, replaces one slot or
 * all four through tintDrawable, and writes them back. tintDrawable depends on drawableTintMode,
 * which init sets before any tinting.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import unnamed.ContextThemeHelper
import unnamed.DrawableTintHelper
import unnamed.R

class VkAuthTintTextView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    VkAuthTextView(ContextThemeHelper.wrap(ctx), attrs, defStyleAttr) {

    /**
     * A value of 0 means no tint, and init skips any slot whose color is 0.
     */
    var backgroundTint: Int = 0
    var drawableStartTint: Int = 0
    var drawableTopTint: Int = 0
    var drawableEndTint: Int = 0
    var drawableBottomTint: Int = 0

    /**
     * Set in init before any tint call; calling tintDrawable on a non-null drawable reads it.
     */
    lateinit var drawableTintMode: PorterDuff.Mode

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.VkAuthTintTextView)) {
            try {
                backgroundTint = getColor(R.styleable.VkAuthTintTextView_vk_background_tint, 0)

                // This value is the default for every side. For example, if only vk_drawable_tint
                // is set, all four sides get it. If both the left and start tints are set, start
                // wins because it is read second, with the left value as its default.
                val drawableTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_tint, 0)
                drawableStartTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_left_tint, drawableTint)
                drawableStartTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_start_tint, drawableStartTint)
                drawableTopTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_top_tint, drawableTint)
                drawableEndTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_right_tint, drawableTint)
                drawableEndTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_end_tint, drawableEndTint)
                drawableBottomTint = getColor(R.styleable.VkAuthTintTextView_vk_drawable_bottom_tint, drawableTint)

                drawableTintMode = try {
                    // A missing attribute makes getString return null, so the !! throws and the
                    // catch falls back to SRC_ATOP. A name matching no PorterDuff.Mode constant
                    // also falls back; for example, "multiply" is uppercased and matches MULTIPLY.
                    PorterDuff.Mode.valueOf(getString(R.styleable.VkAuthTintTextView_vk_drawable_tint_mode)!!.uppercase())
                } catch (it: Exception) {
                    PorterDuff.Mode.SRC_ATOP
                }
            } finally {
                // The TypedArray is recycled in finally so it is released even if reading an
                // attribute throws.
                recycle()
            }
        }

        val newCompoundDrawables = getDrawablesWithFallback()

        // The absolute slots are cleared so left/right no longer hold the drawables that are now
        // placed in start/end.
        setCompoundDrawables(null, null, null, null)
        setCompoundDrawablesRelative(newCompoundDrawables[0], newCompoundDrawables[1], newCompoundDrawables[2], newCompoundDrawables[3])

        // The shared background tint runs on all four slots before the per-side tints, so a
        // per-side tint is applied to a drawable that has already been through it.
        if (backgroundTint != 0) {
            tintAllDrawables(backgroundTint)
        }
        if (drawableStartTint != 0) {
            tintStartDrawable(drawableStartTint)
        }
        if (drawableTopTint != 0) {
            tintTopDrawable(drawableTopTint)
        }
        if (drawableEndTint != 0) {
            tintEndDrawable(drawableEndTint)
        }
        if (drawableBottomTint != 0) {
            tintBottomDrawable(drawableBottomTint)
        }
    }

    // Relative drawables, with left/right drawables used where start/end are unset
    fun getDrawablesWithFallback(): Array<Drawable?> {
        val compoundDrawables = getCompoundDrawables()
        val compoundDrawablesRelative = getCompoundDrawablesRelative()

        // Start and end are filled only when empty, so an explicit start/end drawable takes
        // priority over left/right; top and bottom are returned unchanged.
        if (compoundDrawablesRelative[0] == null && compoundDrawables[0] != null) {
            compoundDrawablesRelative[0] = compoundDrawables[0]!!
        }

        if (compoundDrawablesRelative[2] == null && compoundDrawables[2] != null) {
            compoundDrawablesRelative[2] = compoundDrawables[2]!!
        }

        return compoundDrawablesRelative
    }

    fun tintAllDrawables(color: Int) {
        val allCompoundDrawables = getCompoundDrawablesRelative()

        setCompoundDrawablesRelative(
            tintDrawable(allCompoundDrawables[0], color),
            tintDrawable(allCompoundDrawables[1], color),
            tintDrawable(allCompoundDrawables[2], color),
            tintDrawable(allCompoundDrawables[3], color)
        )
    }

    fun tintStartDrawable(color: Int) {
        val allCompoundDrawables = getCompoundDrawablesRelative()

        setCompoundDrawablesRelative(
            tintDrawable(allCompoundDrawables[0], color),
            allCompoundDrawables[1],
            allCompoundDrawables[2],
            allCompoundDrawables[3]
        )
    }

    fun tintTopDrawable(color: Int) {
        val allCompoundDrawables = getCompoundDrawablesRelative()

        setCompoundDrawablesRelative(
            allCompoundDrawables[0],
            tintDrawable(allCompoundDrawables[1], color),
            allCompoundDrawables[2],
            allCompoundDrawables[3],
        )
    }

    fun tintEndDrawable(color: Int) {
        val allCompoundDrawables = getCompoundDrawablesRelative()

        setCompoundDrawablesRelative(
            allCompoundDrawables[0],
            allCompoundDrawables[1],
            tintDrawable(allCompoundDrawables[2], color),
            allCompoundDrawables[3]
        )
    }

    fun tintBottomDrawable(color: Int) {
        val allCompoundDrawables = getCompoundDrawablesRelative()

        setCompoundDrawablesRelative(
            allCompoundDrawables[0],
            allCompoundDrawables[1],
            allCompoundDrawables[2],
            tintDrawable(allCompoundDrawables[3], color)
        )
    }

    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? {
        // Empty slots stay null, so a missing side is passed through untouched.
        return if (drawable != null) {
            DrawableTintHelper.tint(drawable, color, drawableTintMode)
        } else null
    }
}
