/*
 * Extension helpers for Android views, dialogs, text, resources and RecyclerView snapping, all
 * top-level and sharing no state. Several defer work to the view system through one-shot layout
 * listeners, animation-frame posts and scroll listeners that remove themselves once they fire; the
 * suspending ones also remove them when the coroutine is cancelled. The text helpers build
 * spannables whose clickable spans are placed by searching for each link's text. The
 * current-activity helpers do nothing when the application reports no current activity.
 */
package ru.lorrevio.client.v2.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.icu.text.MessageFormat
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Locale
import java.util.MissingResourceException

import kotlin.Pair
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.ui.navigation.BaseNavigationHostActivity
import ru.lorrevio.client.v3.ui.navigation.SafeFragmentRouter
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouter
import unnamed.PositionListener
import ru.lorrevio.client.v3.ui.profile.adapter.SnapOnScrollListener

//runs the listener right away if the view is already measured, otherwise once after its next layout

fun <T : View> T.runWhenLaidOut(listener: T.() -> Unit) {
    // The view waits only when both measured sizes are zero or less; a view measured as 0x100 runs
    // the listener immediately.
    if (measuredHeight <= 0 && measuredWidth <= 0) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removed before invoking, so only the first layout change after registration runs
                // the listener.
                v.removeOnLayoutChangeListener(this)
                listener()
            }
        })
    } else {
        listener()
    }
}

/**
 * Adapts the callback to receive only the dialog, dropping the button index.
 */
fun MaterialAlertDialogBuilder.setDialogPositiveButton(text: String, handleClick: (DialogInterface) -> Unit) {
    setPositiveButton(text) { dialogInterface, _ ->
        handleClick(dialogInterface)
    }
}

fun MaterialAlertDialogBuilder.setDialogNegativeButton(text: String, handleClick: (DialogInterface) -> Unit) {
    setNegativeButton(text) { dialogInterface, _ ->
        handleClick(dialogInterface)
    }
}

/**
 * isO3Country or isO3Language throws MissingResourceException when no three-letter code exists,
 * and the whole description is then replaced by the fallback text.
 */
fun Locale.describeLocale(): String {
    return try {
        val displayName = this.displayName
        val isoCountry = this.isO3Country
        val isoLanguage = this.isO3Language
        "Locale '$this', DisplayName='$displayName', isoCountry='$isoCountry', isoLanguage='$isoLanguage'"
    } catch (e: MissingResourceException) {
        "There is no 3-letter country code for $this. Probably this country no longer exists in ISO codes."
    }
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Returns the block's result at or above the given API level and null below it; a block that
 * itself returns null is indistinguishable from the skipped case.
 */
inline fun <T, R> T.runIfSdkAtLeast(sdkInt: Int, block: () -> R): R? {
    return if (Build.VERSION.SDK_INT >= sdkInt) {
        block()
    } else {
        null
    }
}

/**
 * Hidden means GONE by default, which frees the layout space, or INVISIBLE, which keeps it, when
 * useGone is false.
 */
fun View.setVisibilityState(isVisible: Boolean, useGone: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else if (useGone) View.GONE else View.INVISIBLE
}

inline fun <T : Any> T.withActivity(onActivity: (Activity) -> Unit): Unit? = MambaApplication.getCurrentActivity()
    ?.let { onActivity.invoke(it) }

/**
 * The same for callers that name themselves and take the activity as the argument.
 */
fun withCurrentActivity(caller: Any, block: (Activity) -> Unit): Unit? = caller.withActivity { block(it) }

/**
 * Runs the block with the safe and the regular fragment router of the current navigation host
 * activity; returns null, running nothing, when the current activity hosts no routers.
 */
inline fun <R> runWithRouter(block: (SafeFragmentRouter, FragmentRouter) -> R): R? =
    (MambaApplication.getCurrentActivity() as? BaseNavigationHostActivity)
        ?.let { block(it.safeFragmentRouter, it.router) }

/**
 * Only the after-change event is forwarded; a null Editable becomes the string "null" through
 * toString.
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) = afterTextChanged.invoke(editable.toString())

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * setCancelable(false) runs before the caller's block, so dialogs are non-cancelable unless that
 * block sets otherwise.
 */
inline fun Context.showMaterialDialog(@StyleRes style: Int = 0, dialogBuilder: (MaterialAlertDialogBuilder) -> Unit) {
    MaterialAlertDialogBuilder(this, style).apply {
        setCancelable(false)
        dialogBuilder(this)
        create()
        show()
    }
}

/**
 * The inner call resolves to Configuration's own member setLocale, since a member always wins over
 * an extension with the same signature, so this does not recurse.
 */
inline fun Configuration.setLocale(locale: Locale) = setLocale(locale)

//snap helper
fun RecyclerView.attachSnapHelper(
    snapHelper: SnapHelper,
    onSnapPositionChangeListener: PositionListener,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
) {
    // SnapHelper.attachToRecyclerView throws IllegalStateException when an onFlingListener is
    // already set, so it is cleared first.
    onFlingListener = null
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(
        SnapOnScrollListener(
            snapHelper,
            onSnapPositionChangeListener,
            behavior
        )
    )
}

/**
 * Suspends until the next animation frame of this view.
 */
suspend fun View.awaitPostOnAnimation() =
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = Runnable { continuation.resume(Unit) }
        // Registered before posting, so cancellation at any point removes the pending runnable
        // from the view.
        continuation.invokeOnCancellation { removeCallbacks(callback) }
        postOnAnimation(callback)
    }

/**
 * Suspends until the RecyclerView is no longer scrolling.
 */
suspend fun RecyclerView.awaitScrollEnd() {
    // The state is read only after one animation frame, so a scroll posted just before this call
    // is seen as running.
    awaitPostOnAnimation()
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
        return
    }
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // DRAGGING and SETTLING are ignored; the listener removes itself on IDLE so it
                // resumes at most once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    continuation.resume(Unit)
                }
            }
        }
        // Cancellation removes the listener so it never resumes a cancelled continuation.
        continuation.invokeOnCancellation { this.removeOnScrollListener(listener) }
        addOnScrollListener(listener)
    }
}

val RecyclerView.ViewHolder.context: Context get() = itemView.context

/**
 * Formats an ICU pattern from a string resource with named arguments in the primary locale; for
 * example ("count" to 3) fills {count} and drives plural rules such as {count, plural, one{...}
 * other{...}}. For duplicate names the later pair wins, since mapOf keeps the last value.
 */
fun <A : Any> Resources.formatIcu(resId: Int, vararg pairs: Pair<String, A>): String {
    val primaryLocale = this.getPrimaryLocale()

    this.logTraceGroup(group = "ICU", "Format ICU String with Locale: $primaryLocale")

    return MessageFormat(getString(resId), primaryLocale)
        .format(mapOf(*pairs))
}

/**
 * Takes the first entry of the configuration's LocaleList, the top-preferred locale.
 */
fun Resources.getPrimaryLocale(): Locale {
    return configuration.locales[0]
}

/**
 * Converts dp to pixels with the system display density and truncates; 10.px at density 2.625
 * gives 26.25, so 26.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Returns NO_POSITION when there is no layout manager or no view to snap to.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setHidden(hide: Boolean) {
    if (hide) this.setGone()
    else this.show()
}

/**
 * With attachToRoot true the view is added and the result is this group, not the inflated view.
 */
fun ViewGroup.inflateLayout(layoutId: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Translucent means either translucent system bar flag is set, or the decor background is a
 * ColorDrawable with alpha under 255; any other drawable, or none, counts as opaque.
 */
fun Activity.isTranslucent(): Boolean {
    val flags = window.attributes.flags
    if (((flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) ||
        ((flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0)) {
        return true
    }
    val background = window.decorView.background
    return background is ColorDrawable && background.alpha < 255
}

/**
 * @param listener The click handler for any of the created links
 * @param links Text details of the part to linkify and it's optional style.
 * Has to contains the string args to be replaced in `this` (i.e. "%s") in same order.
 * */
fun CharSequence.linkify(listener: LinkListener, vararg links: LinkInfo): CharSequence {
    // Fills the %s placeholders with the link texts in order, then finds each by its first
    // occurrence; "Accept %s and %s" with "Terms" and "Privacy" gives spans 7..12 and 17..24.
    val formatted = String.format(
        this.toString(),
        *links.map { it.text }.toTypedArray()
    )
    val spannableString = SpannableStringBuilder(formatted)
    links.forEachIndexed { index, (text, isUnderline) ->
        val start = spannableString.indexOf(text)
        val end = start + text.length
        // A link text not found (start -1) or empty (start equals end) gets no span, but its index
        // still counts, so later links keep their original indexes.
        if (start >= 0 && end >= 0  && start < end) {
            spannableString.setSpan(object : ClickableSpan() {
                // Reports the link's position in the links argument, not its offset in the text.
                override fun onClick(view: View) = listener.onLinkClick(index)

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = isUnderline
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannableString
}

//returns the view bounds in window coordinates, or null if the location could not be obtained
fun View.getBoundsInWindow(): Rect? {
    val location = IntArray(2)
    try {
        getLocationInWindow(location)
    } catch (exception: NullPointerException) {
        //there is some situation where views throws NPE while measuring location
        return null
    }
    // The rect takes the view's current width and height at its window position, so an unlaid-out
    // view gives an empty rect.
    return Rect().apply {
        left = location[0]
        top = location[1]
        right = left + width
        bottom = top + height
    }
}

/**
 * Nothing is formatted here: each resource string is found by its first occurrence in the text,
 * and clicks report the resource id rather than an index.
 */
fun TextView.setTextWithLinks(
    text: String,
    @StringRes links: Array<Int>,
    block: (position: Int) -> Unit,
    isUnderlineText: Boolean = false
) {
    val spannable = SpannableStringBuilder(text)
    links.forEach { linkId: Int ->
        val plainLinkText = context.getString(linkId)
        val start = spannable.toString().indexOf(plainLinkText)
        val end = start + plainLinkText.length
        if (start >= 0 && end >= 0 && start < end)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = block(linkId)
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = isUnderlineText
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight hides the
    // color shown while a link is pressed.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    setText(spannable)
}

/**
 * Builds and shows an alert, for example `showAlert { setTitle(...); positiveButton("OK") { } }`.
 */
fun Context.showAlert(build: AlertDialog.Builder.() -> Unit): AlertDialog =
    AlertDialog.Builder(this).apply(build).show()

/**
 * Callers get neither the dialog nor the button index; the builder is returned for chaining.
 */
fun AlertDialog.Builder.positiveButton(text: String, onClick: () -> Unit): AlertDialog.Builder =
    setPositiveButton(text) { _, _ -> onClick() }

fun AlertDialog.Builder.negativeButton(text: String, onClick: () -> Unit): AlertDialog.Builder =
    setNegativeButton(text) { _, _ -> onClick() }
