// Stand-in for the missing part of the edna chat center SDK: view helpers of the chat UI.
@file:JvmName("ViewExtensions")

package edna.chatcenter.ui.visual.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.isNotVisible(): Boolean = visibility != View.VISIBLE

/** Hides the soft keyboard shown for this view, after [delayMs] when given. */
fun View.hideKeyboard(delayMs: Long = 0L) {
    val hide = Runnable {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
    if (delayMs > 0) postDelayed(hide, delayMs) else hide.run()
}

fun Context.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

fun Drawable.applyColorFilter(color: Int) {
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

/** The theme's borderless ripple for toolbar buttons. */
fun Context.getSelectableItemToolbarBackgroundRes(): Int {
    val value = TypedValue()
    theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
    return value.resourceId
}

/** Runs [block] once the list has items, or after [timeoutMs] if it stays empty. */
suspend fun LinearLayoutManager?.waitForNotEmpty(timeoutMs: Long, block: () -> Unit) {
    withTimeoutOrNull(timeoutMs) {
        while ((this@waitForNotEmpty?.itemCount ?: 0) == 0) delay(WAIT_STEP_MS)
    }
    block()
}

/** Suspends until the list stops scrolling. */
suspend fun RecyclerView.awaitScrollIdle() {
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) return
    suspendCancellableCoroutine { continuation ->
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    removeOnScrollListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
        }
        addOnScrollListener(listener)
        continuation.invokeOnCancellation { removeOnScrollListener(listener) }
    }
}

/** Passes [throwable] to the app's listener through the chat's update bus. */
fun postExceptionToClientFlow(throwable: Throwable) {
    (LocatorContext.locator.resolveInstanceOrNull(ChatUpdateProcessor::class)?.instance as? ChatUpdateProcessor)
        ?.postExceptionToClientFlow(throwable)
}

@JvmName("postThrowableToClientFlow")
fun Throwable.postExceptionToClientFlow() = postExceptionToClientFlow(this)

private const val WAIT_STEP_MS = 50L
