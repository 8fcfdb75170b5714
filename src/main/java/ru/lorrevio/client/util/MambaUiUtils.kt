package ru.lorrevio.client.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.IBinder
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.google.android.material.snackbar.Snackbar

/**
 * UI helpers of the view-based screens: the soft keyboard, snackbars, theme colours, backgrounds
 * and the activity state. Several names stand for one job because the callers use them all.
 */
object MambaUiUtils {

    // ---- soft keyboard

    /**
     * Hides the soft keyboard that belongs to the window of [windowToken]; does nothing without a
     * context or a token.
     */
    @JvmStatic
    fun hideSoftInputFromWindow(context: Context?, windowToken: IBinder?) {
        if (context == null || windowToken == null) return
        inputMethodManager(context)?.hideSoftInputFromWindow(windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInputFromWindow2(context: Context?, windowToken: IBinder?) = hideSoftInputFromWindow(context, windowToken)

    @JvmStatic
    fun hideSoftKeyboard(context: Context?, windowToken: IBinder?) = hideSoftInputFromWindow(context, windowToken)

    @JvmStatic
    fun hideKeyboard(context: Context?, windowToken: IBinder?) = hideSoftInputFromWindow(context, windowToken)

    @JvmStatic
    fun hideKeyboardFromWindow(context: Context?, windowToken: IBinder?) = hideSoftInputFromWindow(context, windowToken)

    @JvmStatic
    fun hide(context: Context?, windowToken: IBinder?) = hideSoftInputFromWindow(context, windowToken)

    /**
     * Hides the keyboard of the activity's window: the focused view's token, else the window's.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        val token = activity.currentFocus?.windowToken ?: activity.window?.decorView?.windowToken
        hideSoftInputFromWindow(activity, token)
    }

    /**
     * Focuses [view] and asks for the soft keyboard for it.
     */
    @JvmStatic
    fun showKeyboard(view: View?) {
        if (view == null) return
        view.requestFocus()
        inputMethodManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Shows the keyboard when it is hidden and hides it when it is shown.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun toggleKeyboard(view: View?) {
        if (view == null) return
        inputMethodManager(view.context)?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Shows the keyboard for [view] when [show] is true, else hides it.
     */
    @JvmStatic
    fun toggle(show: Boolean, view: View?) {
        if (view == null) return
        if (show) showKeyboard(view) else hideSoftInputFromWindow(view.context, view.windowToken)
    }

    /**
     * Touching [content] hides the keyboard of [root]'s window; the touch itself goes on as usual.
     */
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    /**
     * Keeps the content at least as tall as the root once it is laid out, so a short content
     * still fills the screen.
     */
    fun fitContent(root: View, content: View) {
        root.doOnLayout { content.minimumHeight = it.height }
    }

    fun setupKeyboardHiding(root: View?, content: View?) {
        if (root == null || content == null) return
        content.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                hideSoftInputFromWindow(root.context, root.windowToken)
            }
            false
        }
    }

    @JvmStatic
    fun attachToList(root: View?, list: View?) = setupKeyboardHiding(root, list)

    // ---- focus

    /**
     * The group takes focus as one view: its children are no longer focused one by one.
     */
    @JvmStatic
    fun focusGroupOnly(group: ViewGroup?) {
        if (group == null) return
        group.isFocusable = true
        group.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    @JvmStatic
    fun attachToToolbar(toolbar: ViewGroup?) = focusGroupOnly(toolbar)

    // ---- snackbars

    /**
     * A long snackbar, or one that stays until dismissed when [indefinite] is true; not shown yet.
     */
    @JvmStatic
    fun makeSnackbar(view: View, message: CharSequence, indefinite: Boolean): Snackbar =
        Snackbar.make(view, message, if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)

    @JvmStatic
    fun makeSnackbar(view: View, message: CharSequence): Snackbar = makeSnackbar(view, message, false)

    @JvmStatic
    fun createSnackbar(view: View, message: CharSequence): Snackbar = makeSnackbar(view, message, false)

    @JvmStatic
    fun make(view: View, message: CharSequence): Snackbar = makeSnackbar(view, message, false)

    // ---- colours, backgrounds, sizes

    /**
     * The colour that the theme attribute [attr] holds, directly or through a colour resource;
     * 0 when the theme does not set it.
     */
    @JvmStatic
    @ColorInt
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            value.data
        } else {
            ContextCompat.getColor(context, value.resourceId)
        }
    }

    @JvmStatic
    @ColorInt
    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = getThemeColor(context, attr)

    /**
     * A ripple of [rippleColor] over a transparent background, kept inside the view's bounds.
     */
    @JvmStatic
    fun createRippleBackground(context: Context, @ColorInt rippleColor: Int): Drawable =
        RippleDrawable(ColorStateList.valueOf(rippleColor), null, ColorDrawable(Color.WHITE))

    @JvmStatic
    fun setViewBackground(view: View?, background: Drawable?) {
        view?.background = background
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    // ---- activity state

    @JvmStatic
    fun isActivityFinishing(activity: Activity): Boolean = activity.isFinishing

    @JvmStatic
    fun isActivityDestroyed(activity: Activity): Boolean = activity.isDestroyed

    private fun inputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    @JvmStatic
    fun hideKeyboard(view: View) = hideSoftInputFromWindow(view.context, view.windowToken)
}
