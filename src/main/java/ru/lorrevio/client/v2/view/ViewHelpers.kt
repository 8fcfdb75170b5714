package ru.lorrevio.client.v2.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import android.icu.text.MessageFormat
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Converts dp to whole pixels with the system display density, so it needs no context.
 */
fun dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

val Int.dpToPx: Int
    get() = dpToPx(this)

fun Int.toPx(): Int = dpToPx(this)

// ---- visibility ----

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.makeVisible() = visible()

@JvmName("makeVisibleView")
fun makeVisible(view: View) = view.visible()

fun View.makeInvisible() = invisible()

fun View.makeHidden() = gone()

fun View.showView() = visible()

@JvmName("showViewOf")
fun showView(view: View) = view.visible()

/** The same as [showView], read as a property by the views that toggle many children. */
val View.showView: Unit
    get() = visible()

fun View.hideView() = gone()

@JvmName("hideViewOf")
fun hideView(view: View) = view.gone()

/** The same as [hideView], read as a property by the views that toggle many children. */
val View.hideView: Unit
    get() = gone()

/** Shows the view when [visible] is true, else removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible(visible: Boolean) = setVisible(visible)

/** Removes the view from the layout when [hide] is true, else shows it. */
fun View.applyVisibility(hide: Boolean) = setVisible(!hide)

fun showWith(vararg views: View) = views.forEach { it.visible() }

fun hideWith(vararg views: View) = views.forEach { it.gone() }

/** Shows this view and removes [other] from the layout, for two views sharing one place. */
fun View.showInsteadOf(other: View) {
    visible()
    other.gone()
}

fun View.showInsteadOfAll(vararg others: View) {
    visible()
    others.forEach { it.gone() }
}

/**
 * Shows [visible] and hides each of [others], for screens that switch between a few states.
 */
fun hideExcept(visible: View, vararg others: View) {
    visible.visibility = View.VISIBLE
    for (view in others) {
        view.visibility = View.GONE
    }
}

/** Sets one alpha on all the views of a card while it is dragged. */
fun setViewsAlpha(binding: ViewBinding, alpha: Float, vararg views: View) {
    views.forEach { it.alpha = alpha }
}

/** The part of the window not covered by system bars or the keyboard. */
fun View.visibleRect(): Rect? = Rect().takeIf { getWindowVisibleDisplayFrame(it); !it.isEmpty }

// ---- contexts ----

fun RecyclerView.ViewHolder.getContext(): Context = itemView.getContext()

fun RecyclerView.ViewHolder.contextOf(): Context = itemView.getContext()

@JvmName("viewHolderContextOf")
fun RecyclerView.ViewHolder.getViewHolderContext(): Context = itemView.getContext()

val RecyclerView.ViewHolder.viewContext: Context
    get() = itemView.getContext()

val RecyclerView.ViewHolder.viewHolderContext: Context
    get() = itemView.getContext()

/** The activity the holder's view lives in; throws when the view is not in an activity. */
fun RecyclerView.ViewHolder.findActivity(): Activity {
    var current = itemView.getContext()
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    throw IllegalStateException("The view is not attached to an activity")
}

fun ViewBinding.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    root.getContext().getString(resId, *formatArgs)

fun <T : View> Fragment.findView(@IdRes id: Int): T? = view?.findViewById(id)

// ---- strings ----

/**
 * Formats an ICU string resource with named arguments, for example "count" to 3 fills {count}
 * (and picks its plural form) in the locale of the resources.
 */
fun Resources.getFormattedString(@StringRes resId: Int, vararg args: Pair<String, Any?>): String =
    MessageFormat(getString(resId), configuration.locales[0]).format(mapOf(*args))

fun getStringWithParams(resources: Resources, @StringRes resId: Int, vararg args: Pair<String, Any?>): String =
    resources.getFormattedString(resId, *args)

/**
 * Makes each of [clickableParts] inside [text] a link that runs [onClick]; a part not found in the
 * text stays plain.
 */
fun TextView.setClickableText(text: String, clickableParts: Array<String>, onClick: () -> Unit) {
    val spannable = SpannableString(text)
    for (part in clickableParts) {
        val start = text.indexOf(part)
        if (start < 0 || part.isEmpty()) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    this.text = spannable
}

// ---- input ----

private fun TextView.afterTextChanged(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = listener(s?.toString().orEmpty())
    })
}

fun TextView.addTextListener(listener: (String) -> Unit) = afterTextChanged(listener)

fun TextView.onTextChange(listener: (String) -> Unit) = afterTextChanged(listener)

fun TextView.onTextChanged(listener: (String) -> Unit) = afterTextChanged(listener)

fun View.setClickAction(action: () -> Unit) = setOnClickListener { action() }

/**
 * Runs [action] when the clear icon at the end of the field (its end compound drawable) is tapped.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.setClearAction(action: (EditText) -> Unit) {
    setOnTouchListener { view, event ->
        val icon = compoundDrawablesRelative[2] ?: return@setOnTouchListener false
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        val onIcon = if (isRtl) {
            event.x <= paddingLeft + icon.bounds.width()
        } else {
            event.x >= view.width - paddingEnd - icon.bounds.width()
        }
        if (onIcon && event.action == MotionEvent.ACTION_UP) {
            action(this)
            return@setOnTouchListener true
        }
        onIcon
    }
}

// ---- lifecycle and dialogs ----

/** Observes [liveData] for as long as this owner lives. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T?) -> Unit) {
    liveData.observe(this) { block(it) }
}

/** Runs [block] and returns its result on API [sdkInt] and later; returns null below it. */
inline fun <T> ifSdkAtLeast(sdkInt: Int, block: () -> T): T? =
    if (Build.VERSION.SDK_INT >= sdkInt) block() else null

// ---- picture in picture ----

/** Picture in picture needs API 26 and a device that declares the feature. */
fun Context.isDeviceSupportPip(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

fun Activity.isInPipMode(): Boolean = isInPictureInPictureMode

fun Fragment.isPiP(): Boolean = activity?.isInPictureInPictureMode == true

fun Fragment.isPipAvailable(): Boolean = getContext()?.isDeviceSupportPip() == true
