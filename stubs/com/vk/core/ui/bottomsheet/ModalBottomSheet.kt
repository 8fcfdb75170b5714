// Stand-in for VK's ModalBottomSheet of the superapp core UI (no registry serves it): a shown sheet
// and the builder that lays out its icon, title, subtitle and buttons; only the members called.
package com.vk.core.ui.bottomsheet

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.core.extensions.getTintedDrawable
import unnamed.BottomSheetConfig
import unnamed.ModalScreenConfig

class ModalBottomSheet private constructor(private val dialog: BottomSheetDialog, val tag: String) {

    fun dismiss() {
        dialog.dismiss()
    }

    /** Collects the sheet's parts; [screenConfig] names the stat screen the sheet stands for. */
    class Builder @JvmOverloads constructor(
        private val context: Context,
        val screenConfig: ModalScreenConfig? = null
    ) {
        private var icon: Drawable? = null
        private var closeIcon: Drawable? = null
        private var onCloseIconClick: (() -> Unit)? = null
        private var title: CharSequence? = null
        private var subtitle: CharSequence? = null
        private var positive: Pair<CharSequence, () -> Unit>? = null
        private var negative: Pair<CharSequence, () -> Unit>? = null
        private var positiveBackgroundRes = 0
        private var onDismiss: (() -> Unit)? = null
        private var customView: View? = null
        private var centered = true
        private var config = BottomSheetConfig()
        private var fullScreen = false
        private var draggable = true
        private var cancelable = true

        fun setIcon(icon: Drawable?) = apply { this.icon = icon }

        /** The icon [drawableRes] tinted with the colour resource [colorRes]. */
        fun setIcon(drawableRes: Int, colorRes: Int) = apply { icon = context.getTintedDrawable(drawableRes, colorRes) }

        /** Centres the title and subtitle text (the default) or sets them at the start. */
        fun setCentered(centered: Boolean) = apply { this.centered = centered }

        fun setCloseIcon(icon: Drawable?) = apply { closeIcon = icon }

        fun setOnCloseIconClick(listener: () -> Unit) = apply { onCloseIconClick = listener }

        fun setTitle(titleRes: Int) = apply { title = context.getString(titleRes) }

        fun setTitle(title: CharSequence) = apply { this.title = title }

        /** The sheet shows the icon, title, subtitle and buttons one under another. */
        fun useDefaultLayout() = this

        /** The sheet shows [view] under the title, in place of a subtitle of its own. */
        fun setView(view: View) = apply { customView = view }

        /** The sheet shows [view] under the title; [fullHeight] makes the sheet as tall as the screen. */
        fun setView(view: View, fullHeight: Boolean) = apply {
            customView = view
            fullScreen = fullHeight
        }

        fun setConfig(config: BottomSheetConfig) = apply { this.config = config }

        /** The sheet opens as tall as the screen. */
        fun setFullScreen(fullScreen: Boolean) = apply { this.fullScreen = fullScreen }

        /** Whether a drag can close the sheet. */
        fun setDraggable(draggable: Boolean) = apply { this.draggable = draggable }

        /** Whether back and a touch outside close the sheet. */
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** The sheet keeps the plain bottom sheet look. */
        fun applyDefaultStyle() = this

        /** The sheet has no toolbar: only the close icon, when set, stands above the content. */
        fun withoutToolbar() = this

        fun setSubtitle(subtitle: CharSequence) = apply { this.subtitle = subtitle }

        fun setPositiveButton(textRes: Int, listener: () -> Unit) =
            apply { positive = context.getString(textRes) to listener }

        fun setNegativeButton(textRes: Int, listener: () -> Unit) =
            apply { negative = context.getString(textRes) to listener }

        fun setPositiveButton(text: CharSequence, listener: () -> Unit) = apply { positive = text to listener }

        fun setNegativeButton(text: CharSequence, listener: () -> Unit) = apply { negative = text to listener }

        fun setOnDismissListener(listener: () -> Unit) = apply { onDismiss = listener }

        /** The positive button on the background [backgroundRes]. */
        fun setStyledPositiveButton(textRes: Int, listener: () -> Unit, backgroundRes: Int) = apply {
            positive = context.getString(textRes) to listener
            positiveBackgroundRes = backgroundRes
        }

        fun show(tag: String = ""): ModalBottomSheet {
            val dialog = BottomSheetDialog(context)
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            closeIcon?.let { drawable ->
                root.addView(ImageView(context).apply {
                    setImageDrawable(drawable)
                    setOnClickListener { onCloseIconClick?.invoke() }
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .apply { gravity = Gravity.END })
            }
            icon?.let { drawable -> root.addView(ImageView(context).apply { setImageDrawable(drawable) }) }
            title?.let { text -> root.addView(TextView(context).apply { this.text = text; gravity = if (centered) Gravity.CENTER else Gravity.START }) }
            subtitle?.let { text -> root.addView(TextView(context).apply { this.text = text; gravity = if (centered) Gravity.CENTER else Gravity.START }) }
            customView?.let { view -> root.addView(view) }
            // A button click runs its listener and closes the sheet.
            for (button in listOfNotNull(positive, negative)) {
                root.addView(Button(context).apply {
                    text = button.first
                    if (button === positive && positiveBackgroundRes != 0) setBackgroundResource(positiveBackgroundRes)
                    setOnClickListener {
                        button.second()
                        dialog.dismiss()
                    }
                })
            }
            dialog.setContentView(root)
            dialog.setCancelable(cancelable)
            if (!config.dimBehind) dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.behavior.isDraggable = draggable
            if (fullScreen) {
                dialog.behavior.skipCollapsed = true
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            dialog.setOnDismissListener { onDismiss?.invoke() }
            dialog.show()
            return ModalBottomSheet(dialog, tag)
        }
    }
}
