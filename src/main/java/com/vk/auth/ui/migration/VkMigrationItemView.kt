/*
 * Row view that pairs an icon with a text label. It inflates its layout into itself and centres
 * the children vertically. The starting icon and text are read once in init from the
 * VkMigrationItemView styleable attributes, and setText and setDrawable replace them afterwards.
 */
package com.vk.auth.ui.migration

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import unnamed.R

class VkMigrationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val text: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_migration_item_layout, this, true)
        gravity = Gravity.CENTER_VERTICAL
        icon = findViewById(R.id.icon)
        text = findViewById(R.id.text)

        // Because defStyleRes is 0, defaults come only from defStyleAttr and the theme. An
        // attribute that is not set reads as null, which leaves the icon and text empty.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.VkMigrationItemView,
            defStyleAttr,
            0
        )
        val iconDrawable: Drawable?
        val textString: CharSequence?
        try {
            iconDrawable = typedArray.getDrawable(R.styleable.VkMigrationItemView_vk_icon)
            textString = typedArray.getText(R.styleable.VkMigrationItemView_vk_text)
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws. The values are
            // copied to locals first, because the array must not be read after it is recycled.
            typedArray.recycle()
        }
        this.icon.setImageDrawable(iconDrawable)
        this.text.text = textString
    }

    fun setText(text: String) {
        this.text.text = text
    }

    fun setDrawable(@DrawableRes resId: Int) {
        this.icon.setImageResource(resId)
    }
}
