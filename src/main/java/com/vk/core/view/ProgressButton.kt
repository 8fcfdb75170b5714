/*
 * Combines a text view and a progress bar, inflated from a layout into this FrameLayout, into one
 * button-like control. The constructor copies text, text color, text size and progress tint from
 * XML attributes onto the matching child, and only when each is set. It then adds padding from
 * resources unless useCompatPadding is false. The setters afterwards forward to the same two
 * children.
 */
package com.vk.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import com.vk.core.extensions.colorStateList
import unnamed.R
import unnamed.setTextSizePx

/**
 * Button-like view that shows a text and a loading indicator.
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val textView: TextView
    @JvmField
    val loadingIndicator: ProgressBar

    init {
        // Passing true attaches the inflated children to this view, and that must happen before
        // the findViewById lookups below or they find nothing.
        LayoutInflater.from(context).inflate(R.layout.vk_progress_button, this, true)

        textView = findViewById(R.id.text)
        loadingIndicator = findViewById(R.id.pb_loading)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressButton,
            defStyleAttr,
            0
        )

        // Each attribute is applied only when present, so the inflated layout's own values stay as
        // defaults.
        if (typedArray.hasValue(R.styleable.ProgressButton_android_text)) {
            textView.text = typedArray.getText(R.styleable.ProgressButton_android_text)
        }

        if (typedArray.hasValue(R.styleable.ProgressButton_android_textColor)) {
            textView.setTextColor(typedArray.getColorStateList(R.styleable.ProgressButton_android_textColor))
        }

        if (typedArray.hasValue(R.styleable.ProgressButton_android_textSize)) {
            // The size is set in pixels, and the 16 fallback is not reached because hasValue was
            // already checked.
            textView.setTextSizePx(
                typedArray.getDimensionPixelSize(
                    R.styleable.ProgressButton_android_textSize,
                    16
                )
            )
        }

        if (typedArray.hasValue(R.styleable.ProgressButton_android_indeterminateTint)) {
            loadingIndicator.indeterminateTintList =
                typedArray.getColorStateList(R.styleable.ProgressButton_android_indeterminateTint)
        }

        // This defaults to true, so padding is added unless the attribute is false, and it
        // replaces any padding already read from XML.
        if (typedArray.getBoolean(R.styleable.ProgressButton_useCompatPadding, true)) {
            setPadding(
                resources.getDimensionPixelSize(R.dimen.vk_ui_button_padding_left),
                resources.getDimensionPixelSize(R.dimen.vk_ui_button_padding_top),
                resources.getDimensionPixelSize(R.dimen.vk_ui_button_padding_right),
                resources.getDimensionPixelSize(R.dimen.vk_ui_button_padding_bottom)
            )
        }

        // Recycle only after every read, since the array must not be used once recycled.
        typedArray.recycle()
    }

    fun setText(text: Int) = textView.setText(text)

    fun setText(text: CharSequence) = textView.setText(text)

    fun setTextColor(colors: ColorStateList) = textView.setTextColor(colors)

    fun setIndeterminateTint(@ColorRes res: Int) {
        loadingIndicator.indeterminateTintList = context.colorStateList(res)
    }
}
