package ru.lorrevio.client.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout

/**
 * Window insets helpers for edge-to-edge screens. The padding helpers add the inset to the
 * padding the view had when the helper was attached, so repeated dispatches do not add up.
 */

private fun View.padBy(top: Boolean, bottom: Boolean, types: Int) {
    val start = paddingLeft
    val startTop = paddingTop
    val end = paddingRight
    val startBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(types)
        view.setPadding(
            start + bars.left,
            startTop + if (top) bars.top else 0,
            end + bars.right,
            startBottom + if (bottom) bars.bottom else 0
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Pads the view by the status and navigation bars.
 */
fun View.applyWindowInsets() = padBy(top = true, bottom = true, types = WindowInsetsCompat.Type.systemBars())

@JvmName("applyWindowInsetsTo")
fun applyWindowInsets(view: View) = view.applyWindowInsets()

/**
 * Hands every insets dispatch to [block], which returns the insets the children get.
 */
fun View.applyWindowInsets(block: (View, WindowInsetsCompat) -> WindowInsetsCompat) = doOnApplyWindowInsets(block)

/**
 * Pads the view by the system bars and the keyboard, so its content stays above the keyboard.
 */
fun View.applyWindowInsetsPadding() =
    padBy(top = true, bottom = true, types = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())

fun applyInsetsPadding(view: View) = view.applyWindowInsetsPadding()

/**
 * Pads the view by the system bars and display cutouts.
 */
fun View.applySystemWindowInsets() =
    padBy(top = true, bottom = true, types = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> block(view, insets) }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Like [doOnApplyWindowInsets], but each dispatch reaches [block] only once the view has been
 * laid out, so the block can read the view's size.
 */
fun View.doOnApplyWindowInsetsWithSize(block: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.doOnLayout { block(it, insets) }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * The toolbar sits under a coloured status bar; [block] moves the content by the status bar
 * height on each dispatch.
 */
fun View.applyStatusBarColorToolbarPadding(block: (View, WindowInsetsCompat) -> WindowInsetsCompat) =
    doOnApplyWindowInsets(block)

/**
 * Reports the keyboard's bottom inset (0 when hidden) on each insets dispatch.
 */
fun View.onImeInsetsChanged(block: (View, Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
