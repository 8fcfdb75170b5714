/*
 * Shows a tooltip popup beside an anchor view, with a triangular pointer aimed at the anchor and
 * an optional action button. The companion show() reads the anchor's bounds in its window and
 * chooses whether the pointer sits above or below the content and on which side. It builds the
 * layout through getView(), measures it against half the screen width, then places the popup at
 * absolute window coordinates. getView() inflates the binding, clips the pointer to a triangle and
 * rewires the ConstraintLayout links between pointer, temp_space and content; the popup instance
 * itself only wires the button.
 */
package ru.lorrevio.client.v3.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.mamba.lite.R
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v2.view.getBoundsInWindow
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.makeVisible
import ru.lorrevio.client.v2.view.runIfSdkAtLeast
import unnamed.Logger
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.databinding.PopupTooltipBinding

/**
 * The popup's size comes from the caller; show() passes the measured size of the inflated root, so
 * the window matches its content exactly.
 */
class TooltipPopupWindow(
    private val binding: PopupTooltipBinding,
    width: Int,
    height: Int,
    private val onActionButtonClicked: () -> Unit
) : PopupWindow(binding.root, width, height) {

    /**
     * ANY is resolved in show() to LEFT or RIGHT, and wherever it still appears it is handled the
     * same as LEFT.
     */
    enum class ArrowLocation {
        ANY,
        LEFT,
        MIDDLE,
        RIGHT
    }

    init {
        elevation = 20f
        // Being non-focusable keeps focus and key input with the underlying window while outside
        // touches still reach the popup.
        isOutsideTouchable = true
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The callback runs before dismiss(), so the popup is still showing while it executes.
        binding.button.setOnClickListener {
            Logger.log(this, TAG, "onActionButtonClicked")
            onActionButtonClicked()
            dismiss()
        }
    }

    companion object {
        private const val TAG = "TooltipPopupWindow"

        /**
         * Show a tooltip popup window.
         * @return Tooltip popup window if anchor view position and size could be read.
         */
        fun show(
            view: View,
            descriptionText: String,
            buttonText: String?,
            onActionButtonClicked: () -> Unit,
            requiredArrowLocation: ArrowLocation = ArrowLocation.ANY
        ): TooltipPopupWindow? {
            // Without readable anchor bounds nothing is shown and null is returned.
            val anchorViewRectInWindow = view.getBoundsInWindow() ?: return null
            val y = anchorViewRectInWindow.top
            val bottom = anchorViewRectInWindow.bottom
            val screenHeight = MambaUiUtils.getScreenHeight(view.context)
            val screenWidth = MambaUiUtils.getScreenWidth(view.context)
            // Compares the space above the anchor with the space below; on a 2000px screen with
            // the anchor at top 300 and bottom 400, 300 <= 1600 puts the popup below with the
            // pointer on top, and ties also go below.
            val isArrowToTop = y <= screenHeight - bottom
            // Strict comparison, so equal space on both sides counts as more space on the right.
            val isMoreSpaceOnLeft = anchorViewRectInWindow.left < (screenWidth - anchorViewRectInWindow.right)

            // ANY and LEFT are both chosen by available space, while MIDDLE and RIGHT are kept as
            // requested; with an anchor at left 100 and right 300 on a 1080px screen, 100 < 780
            // gives LEFT.
            val arrowLocation: ArrowLocation = when (requiredArrowLocation) {
                ArrowLocation.ANY, ArrowLocation.LEFT -> {
                    if (isMoreSpaceOnLeft) ArrowLocation.LEFT else ArrowLocation.RIGHT
                }
                ArrowLocation.MIDDLE, ArrowLocation.RIGHT -> {
                    requiredArrowLocation
                }
            }
            val binding = getView(arrowLocation, isArrowToTop, view.context).apply {
                text.text = descriptionText
                if (buttonText.isNullOrEmpty()) {
                    hide(button)
                } else {
                    makeVisible(button)
                    button.text = buttonText
                }
            }
            // Measurement must happen before the popup is built, because the measured width and
            // height become the window size and feed both offsets below; the height is left
            // unconstrained.
            binding.root.measure(
                // Set max width to half of screen width
                View.MeasureSpec.makeMeasureSpec(screenWidth / 2, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.UNSPECIFIED
            )
            val popupWindow = TooltipPopupWindow(
                binding = binding,
                width = binding.root.measuredWidth,
                height = binding.root.measuredHeight,
                onActionButtonClicked = onActionButtonClicked
            )
            // The popup is pulled this far onto the anchor so the pointer tip overlaps its edge.
            val spacing = dpToPx(4)

            val xOffset = when (arrowLocation) {
                ArrowLocation.ANY, ArrowLocation.LEFT -> anchorViewRectInWindow.left
                // Centers the popup on the anchor; with anchor left 100, width 200 and popup width
                // 120, the offset is 100 + 40 = 140.
                ArrowLocation.MIDDLE -> anchorViewRectInWindow.left + (anchorViewRectInWindow.width() - binding.root.measuredWidth) / 2
                // Aligns the popup's right edge with the anchor's right edge.
                ArrowLocation.RIGHT -> anchorViewRectInWindow.right - binding.root.measuredWidth
            }

            // NO_GRAVITY makes x and y absolute window coordinates, matching the bounds read
            // above. When placed above the anchor with top 300, height 150 and spacing 10px, y is
            // 300 - 150 + 10 = 160.
            popupWindow.showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                xOffset,
                if (isArrowToTop) anchorViewRectInWindow.bottom - spacing
                else anchorViewRectInWindow.top - binding.root.measuredHeight + spacing
            )
            return popupWindow
        }

        /**
         * Returns a freshly inflated binding whose pointer shape, horizontal side and vertical
         * order match the requested placement.
         */
        fun getView(arrowLocation: ArrowLocation, arrowToTop: Boolean, context: Context): PopupTooltipBinding {
            return PopupTooltipBinding.inflate(LayoutInflater.from(context)).apply {
                // Set arrow shape
                pointer.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View?, outline: Outline?) {
                        // Without a view there is nothing to size, so no outline is set. The path
                        // below is a triangle with its apex at the bottom center, i.e. pointing
                        // down before any rotation.
                        val w = view?.width?.toFloat() ?: return
                        val h = view.height.toFloat()
                        val path = Path()
                        path.moveTo(0f, 0f)
                        path.lineTo(w / 2, h)
                        path.lineTo(w, 0f)
                        path.close()

                        // When this call yields null the convex variant is used instead; the
                        // triangle is convex, so setConvexPath accepts the same path.
                        if (runIfSdkAtLeast(30) { outline?.setPath(path) }
                            == null) {
                            // No path was set
                            // Use convex path instead
                            outline?.setConvexPath(path)
                        }
                    }
                }
                // Set arrow horizontal position
                val arrowLayoutParams = pointer.layoutParams as ConstraintLayout.LayoutParams
                // Constraining only the start pins the pointer left, only the end pins it right,
                // and both at once centers it; 0 is ConstraintLayout's parent id.
                when (arrowLocation) {
                    ArrowLocation.ANY, ArrowLocation.LEFT -> {
                        arrowLayoutParams.apply {
                            startToStart = 0 // start of parent
                            endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                    }
                    ArrowLocation.MIDDLE -> {
                        arrowLayoutParams.apply {
                            startToStart = 0 // start of parent
                            endToEnd = 0 // end of parent
                        }
                    }
                    ArrowLocation.RIGHT -> {
                        arrowLayoutParams.apply {
                            startToStart = ConstraintLayout.LayoutParams.UNSET
                            endToEnd = 0 // end of parent
                        }
                    }
                }
                // Reassigning the params is what makes the view lay out again with the changed
                // constraints.
                pointer.layoutParams = arrowLayoutParams

                // Set top or bottom arrow alignment
                if (arrowToTop) {
                    // Pointer at the top of parent
                    pointer.layoutParams = (pointer.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Each branch clears the opposing constraints so that none left over from
                        // the layout file conflict with the new ones.
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        topToTop = 0 // top of parent
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    // Set temp_space bottom aligned with pointer bottom
                    tempSpace.layoutParams = (tempSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Aligning temp_space's bottom with the pointer gives content a top edge
                        // to hang from just under the pointer.
                        bottomToBottom = R.id.pointer // aligned with pointer
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    // Set content below temp_space
                    content.layoutParams = (content.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = R.id.temp_space
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                } else {
                    // Pointer at the bottom of parent, below temp_space
                    pointer.layoutParams = (pointer.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Here the pointer hangs below temp_space, whose bottom tracks the
                        // content's bottom, so the pointer ends up under the content.
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID // bottom of parent
                        topToBottom = R.id.temp_space
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    // Set temp_space bottom aligned with content bottom
                    tempSpace.layoutParams = (tempSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomToBottom = R.id.content // aligned with content
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    // Set content at the top of parent
                    content.layoutParams = (content.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                }
                // The triangle points down by default; turning it 180 degrees makes a top pointer
                // face up toward an anchor that lies above the popup.
                pointer.rotation = when {
                    arrowToTop -> 180f
                    else -> 0f
                }
            }
        }
    }
}
