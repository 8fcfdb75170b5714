/*
 * Provides a FrameLayout button with a label, a progress wheel and two icons whose images are
 * loaded through controllers from SuperAppApi. init inflates the layout, swaps the icon
 * placeholders for the controllers' views, then applies text, text color, icon gravity and start
 * icon from styled attributes, with VkAuth_Button_Primary as the default style. setTextColor also
 * colors the progress bar, and onLayout can move the start icon beside the text.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.pnikosis.materialishprogress.ProgressWheel
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import unnamed.ContextThemeHelper
import unnamed.R
import unnamed.SuperAppApi

open class VkLoadingButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ContextThemeHelper.wrap(ctx), attrs, defStyleAttr, R.style.VkAuth_Button_Primary) {
    companion object

    private val textView: VkAuthTextView
    private val progress: ProgressWheel
    /**
     * Public, so callers can load images into either icon; in init, each controller's view takes
     * the place of a placeholder from the layout.
     */
    val startIconController: VKImageController<View>
    val endIconController: VKImageController<View>
    /**
     * True when vk_left_icon_gravity is 0; otherwise onLayout repositions the start icon.
     */
    private var leftIconGravity = true

    init {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.vk_auth_loader_button_layout, this, true)
        textView = view.findViewById(R.id.vk_loading_btn_textView) as VkAuthTextView
        progress = view.findViewById(R.id.vk_loading_btn_progress) as ProgressWheel
        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

        val startIcon = view.findViewById(R.id.vk_loading_btn_start_icon) as VKPlaceholderView
        val endIcon = view.findViewById(R.id.vk_loading_btn_end_icon) as VKPlaceholderView
        startIconController = SuperAppApi.imageBridge().imageLoaderFactory().create(getContext())
        endIconController = SuperAppApi.imageBridge().imageLoaderFactory().create(getContext())
        startIcon.replaceWith(startIconController.view)
        endIcon.replaceWith(endIconController.view)

        // -1 marks an absent textColor attribute, because getResourceId returns the given default
        // when the attribute is missing; in that case setTextColor is skipped.
        var textColor = -1
        context.obtainStyledAttributes(
            attrs, R.styleable.VkLoadingButton, defStyleAttr,
            R.style.VkAuth_Button_Primary
        ).apply {
            try {
                setText(getText(R.styleable.VkLoadingButton_android_text))
                textColor = getResourceId(R.styleable.VkLoadingButton_android_textColor, -1)
                setLeftIconGravity(getInt(R.styleable.VkLoadingButton_vk_left_icon_gravity, 0))
                loadStartIcon(
                    getDrawable(R.styleable.VkLoadingButton_vk_left_icon),
                    getColor(R.styleable.VkLoadingButton_vk_left_icon_tint, 0)
                )
            } finally {
                // Runs in finally, so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }

        textView.setText(text)
        if (textColor != -1) setTextColor(textColor)
    }

    fun loadStartIcon(drawable: Drawable?, tintColor: Int) {
        // A tint of 0, which is also the value read when vk_left_icon_tint is unset, loads the
        // icon with default params and no tint.
        val builder =
            if (tintColor != 0) VKImageController.ImageParams(tintColor = tintColor) else VKImageController.ImageParams()
        startIconController.load(drawable, builder)
    }

    fun setLeftIconGravity(gravity: Int) {
        leftIconGravity = gravity == 0
        requestLayout()
    }

    public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // preserve progress bar color after ProgressWheel is restored from SavedState
        val progressColor = progress.barColor
        super.dispatchRestoreInstanceState(container)
        progress.barColor = progressColor
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val startIconView = startIconController.view
        val width = startIconView.measuredWidth
        // Moves the icon so its right edge meets the text's left edge, keeping its measured width
        // and vertical bounds; for example, text left 120 and width 24 gives 96 to 120.
        if (startIconView.visibility == View.VISIBLE && !leftIconGravity) {
            startIconView.layout(
                textView.left - width,
                startIconView.top,
                textView.left,
                startIconView.bottom
            )
        }
    }

    open fun setLoading(flag: Boolean) {
        if (flag) {
            progress.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the text measured, so the button keeps its size
            // while the progress wheel shows.
            textView.visibility = View.INVISIBLE
            setClickable(false)
        } else {
            progress.visibility = View.INVISIBLE
            textView.visibility = View.VISIBLE
            setClickable(true)
        }
    }

    fun setText(charSequence: CharSequence?) {
        textView.setText(charSequence)
    }

    fun setTextColor(resId: Int) {
        textView.setTextColorStateList(resId)
        val csl = AppCompatResources.getColorStateList(context, resId)
        // Takes the color for the enabled state, falling back to the default color, so the
        // progress wheel matches the enabled text.
        val color = csl.getColorForState(
            intArrayOf(android.R.attr.state_enabled),
            csl.defaultColor
        )
        progress.barColor = color
    }

    val text: CharSequence?
        get() = textView.text
}
