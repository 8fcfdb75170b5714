package ru.lorrevio.client.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.IBinder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar

/**
 * Small view helpers shared by the screens: theme colours, backgrounds, the soft keyboard and
 * screen size.
 */
object MambaUiUtils {

    /**
     * Resolves a colour attribute of the context's theme; an attribute the theme lacks gives 0
     * (transparent).
     */
    @JvmStatic
    @ColorInt
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /**
     * A ripple in the given colour over an opaque mask, for views that show a press highlight.
     */
    @JvmStatic
    fun createRippleBackground(context: Context, @ColorInt color: Int): Drawable =
        RippleDrawable(ColorStateList.valueOf(color), null, ColorDrawable(Color.WHITE))

    @JvmStatic
    fun setViewBackground(view: View?, drawable: Drawable?) {
        view?.background = drawable
    }

    @JvmStatic
    fun isActivityFinishing(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun makeSnackbar(view: View, message: CharSequence, longDuration: Boolean): Snackbar =
        Snackbar.make(view, message, if (longDuration) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)

    /**
     * Lets the group take focus as one element while its children are skipped, so a toolbar is
     * announced and traversed as a whole.
     */
    @JvmStatic
    fun focusGroupOnly(group: ViewGroup) {
        group.isFocusable = true
        group.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        inputMethodManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Shows the keyboard when it is hidden and hides it when it is shown.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun toggleKeyboard(view: View) {
        inputMethodManager(view.context)?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Hides the keyboard of the activity's focused view, or of its window when nothing has focus.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideSoftInputFromWindow(activity, view.windowToken)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        hideSoftInputFromWindow(view.context, view.windowToken)
    }

    /**
     * Hides the keyboard of the window with the token; a null context or token does nothing.
     */
    @JvmStatic
    fun hideSoftInputFromWindow(context: Context?, windowToken: IBinder?) {
        if (context == null || windowToken == null) return
        inputMethodManager(context)?.hideSoftInputFromWindow(windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInputFromWindow2(context: Context?, windowToken: IBinder?) {
        hideSoftInputFromWindow(context, windowToken)
    }

    @JvmStatic
    fun hideSoftKeyboard(context: Context?, windowToken: IBinder?) {
        hideSoftInputFromWindow(context, windowToken)
    }

    private fun inputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
