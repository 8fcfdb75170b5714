/*
 * Extension helpers for Android views: margin, padding, size and visibility getters and setters,
 * one-shot layout and pre-draw callbacks, click throttling, and a search for a scrollable
 * descendant. Every throttling helper routes through the single lazily created lockManager, so
 * they all share one gate rather than one per view. The margin and size setters change the
 * existing layout params in place and then assign them back to the view, which asks it to lay out
 * again. The scrollable-child search calls findCurrentPageView, which caches a reflected field in
 * positionField after the first lookup.
 */
package com.vk.core.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.vk.core.util.LockManager
import java.lang.reflect.Field

/**
 * Cache for the reflected page-position field of ViewPager.LayoutParams; it is filled on the first
 * findCurrentPageView call that gets past the adapter and child-count checks.
 */
private var positionField: Field? = null
/**
 * Built on first access with a 400 ms lock time, the same default the throttled click helpers
 * pass.
 */
private val lockManagerLazy = lazy { LockManager(400L) }
val lockManager by lockManagerLazy
/**
 * Falls back to 0 when the layout params carry no margins.
 */
val View.bottomMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
val View?.endMargin: Int
    get() = (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
val View?.startMargin: Int
    get() = (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0

val View.topMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
/**
 * A null view reads as not gone.
 */
val View?.isGone: Boolean
    get() = this?.visibility == View.GONE
/**
 * True for a null view as well, since null never equals VISIBLE.
 */
val View?.isNotVisible: Boolean
    get() = this?.visibility != View.VISIBLE
val View?.isVisible: Boolean
    get() = this?.visibility == View.VISIBLE

fun tryPassThrottle(): Boolean {
    return lockManager.tryPass()
}

fun isThrottleLocked(): Boolean {
    return lockManager.isLocked()
}

/**
 * The listener removes itself on the first global layout, so the callback fires once. Removal uses
 * the view's current observer, not the one it was added to. The expression returns Unit, so there
 * is no handle for cancelling early.
 */
fun View.doOnGlobalLayout(callback: () -> Unit) =
    with(viewTreeObserver) {
        addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback()
            }
        })
    }

/**
 * Returns the listener so a caller can remove it before the next draw. Returning true from
 * onPreDraw lets that frame draw.
 */
fun View.doOnPreDraw(r: () -> Unit): Any {
    val listener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            r()
            return true
        }
    }
    viewTreeObserver.addOnPreDrawListener(listener)
    return listener
}

/**
 * Returns without changes when the layout params have no margins. It reassigns layoutParams only
 * when the value actually differs, which avoids an extra layout pass.
 */
fun View.setBottomMargin(bottomMargin: Int) {
    val lp = layoutParams
    var pbm = 0
    when (lp) {
        is ViewGroup.MarginLayoutParams -> pbm = lp.bottomMargin
        is FrameLayout.LayoutParams -> pbm = lp.bottomMargin
        else -> return
    }

    if (pbm != bottomMargin) {
        when (lp) {
            is ViewGroup.MarginLayoutParams -> lp.bottomMargin = bottomMargin
            is FrameLayout.LayoutParams -> lp.bottomMargin = bottomMargin
            else -> return
        }

        layoutParams = lp
    }
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * Needs layout params to be present already; their height is replaced and they are reassigned so
 * the view lays out again.
 */
fun View.setHeight(height: Int) {
    val lp = layoutParams
    lp.height = height
    layoutParams = lp
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setMarginEnd(marginEnd: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        if (lp.marginEnd != marginEnd) {
            lp.marginEnd = marginEnd
            layoutParams = lp
        }
    }
}

fun View.setMarginStart(marginStart: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        if (lp.marginStart != marginStart) {
            lp.marginStart = marginStart
            layoutParams = lp
        }
    }
}

/**
 * All four margins are written together if any one differs. Start and end are relative margins, so
 * they follow the layout direction.
 */
fun View.setMargins(start: Int, top: Int, end: Int, bottom: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        if (lp.marginStart != start || lp.topMargin != top || lp.marginEnd != end || lp.bottomMargin != bottom) {
            lp.marginStart = start
            lp.topMargin = top
            lp.marginEnd = end
            lp.bottomMargin = bottom
            layoutParams = lp
        }
    }
}

fun View.setMarginTop(topMargin: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        if (lp.topMargin != topMargin) {
            lp.topMargin = topMargin
            layoutParams = lp
        }
    }
}

/**
 * Keeps left and right padding (not start and end) and skips setPadding when the value is
 * unchanged.
 */
fun View.setPaddingBottom(bottom: Int) {
    if (bottom == paddingBottom) return
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

fun View.setPaddingTop(top: Int) {
    if (top == paddingTop) return
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

fun View.setPaddingAll(padding: Int) {
    setPadding(padding, padding, padding, padding)
}

fun View.setPaddingEnd(end: Int) {
    if (end == paddingEnd) return
    // The start and top arguments are taken from the current relative start and top padding.
    setPaddingRelative(paddingStart, paddingTop, end, paddingBottom)
}

fun View.setPaddingStart(start: Int) {
    if (start == paddingStart) return
    // The end argument is taken from the current relative end padding.
    setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)
}

fun View.setSize(width: Int, height: Int) {
    val lp = layoutParams
    lp.width = width
    lp.height = height
    layoutParams = lp
}

fun View.setThrottledClick(listener: ((View) -> Unit)?) {
    setThrottledClick(400L, listener)
}

/**
 * The listener runs only when lockManager.tryPass(lockTime) returns false. Because the manager is
 * shared, the lock applies across every view using these helpers.
 */
fun createThrottledListener(listener: (View) -> Unit, lockTime: Long): View.OnClickListener {
    return View.OnClickListener { v -> performThrottledClick(lockTime, listener, v) }
}

private fun performThrottledClick(lockTime: Long, listener: (View) -> Unit, view: View) {
    if (!lockManager.tryPass(lockTime)) {
        listener.invoke(view)
    }
}

/**
 * A null listener clears the click listener instead of wrapping it.
 */
inline fun View.setThrottledClick(
    lockTime: Long,
    listener: View.OnClickListener?
) {
    if (listener == null) {
        setOnClickListener(null)
    } else {
        setOnClickListener(createThrottledListener(listener, lockTime))
    }
}

inline fun View.setThrottledClick(
    lockTime: Long,
    noinline listener: ((View) -> Unit)?
) {
    if (listener == null) {
        setOnClickListener(null)
    } else {
        setOnClickListener(
            createThrottledListener(
                listener,
                lockTime
            )
        )
    }
}

/**
 * Uses the same 400 ms lock time as the lazily created manager.
 */
fun createThrottledListener(listener: View.OnClickListener): View.OnClickListener {
    return createThrottledListener(listener, 400L)
}

fun createThrottledListener(listener: View.OnClickListener, lockTime: Long): View.OnClickListener {
    return View.OnClickListener { v -> performThrottledClick(lockTime, listener, v) }
}

private fun performThrottledClick(lockTime: Long, listener: View.OnClickListener, view: View) {
    if (!lockManager.tryPass(lockTime)) {
        listener.onClick(view)
    }
}

fun View.setThrottledClick(listener: View.OnClickListener?) {
    setThrottledClick(400L, listener)
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setWidth(width: Int) {
    val lp = layoutParams
    lp.width = width
    layoutParams = lp
}

/**
 * Runs the block only while isThrottleLocked is false, then calls tryPass after the block has
 * returned. If the block throws, tryPass is skipped.
 */
inline fun runThrottled(listener: () -> Unit) {
    if (!isThrottleLocked()) {
        listener()
        lockManager.tryPass()
    }
}

/**
 * The layout listener is never removed, so the callback is posted again after every layout change,
 * each time with the same delay.
 */
fun View.postDelayedOnLayout(delay: Long = 0L, callback: () -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, left1: Int, top1: Int, right1: Int, bottom1: Int) {
            postDelayed({ callback() }, delay)
        }
    })
}

/**
 * Depth-first search returning the first match. A RecyclerView or NestedScrollView is returned
 * itself. For a ViewPager, the current page is searched first. Otherwise children are searched in
 * index order, so with children [TextView, FrameLayout containing a RecyclerView] the RecyclerView
 * is returned.
 */
fun View.findScrollableChild(): View? {
    if (this is RecyclerView) return this
    // A pager without a scrollable current page falls through to the child search below
    if (this is ViewPager) {
        findCurrentPageView(this)?.findScrollableChild()?.let { return it }
    }
    return when {
        this is NestedScrollView -> this
        this is ViewGroup -> {
            for (i in 0 until childCount) {
                getChildAt(i).findScrollableChild()?.let { return it }
            }
            null
        }
        else -> null
    }
}

val View.hasScrollableChild: Boolean
    get() = findScrollableChild() != null

/**
 * Uses the measured size rather than the laid-out size. For example, a screen location of (10,
 * 200) and a measured size of 100 by 50 gives Rect(10, 200, 110, 250).
 */
fun View.getScreenRect(): Rect {
    val location = IntArray(2)
    this.getLocationOnScreen(location)

    return Rect(
        location[0],
        location[1],
        location[0] + this.measuredWidth,
        location[1] + this.measuredHeight
    )
}

/**
 * Returns null when there is no adapter, the adapter is empty, or the pager has no children.
 */
private fun findCurrentPageView(viewPager: ViewPager): View? {
    val adapter = viewPager.adapter ?: return null
    val itemCount = adapter.count
    if (itemCount == 0 || viewPager.childCount == 0) return null

    // The page position is read reflectively from the pager's layout params
    if (positionField == null) {
        // A missing field aborts with a RuntimeException rather than returning null. Once found,
        // it is made accessible so private reads work.
        positionField = try {
            val positionField = ViewPager.LayoutParams::class.java.getDeclaredField("e").apply {
                this.isAccessible = true
            }
            positionField
        }
        catch (ex: Exception) {
            throw RuntimeException("position field not found")
        }
    }
    var position: Int
    val currentItem = viewPager.currentItem
    for (i in 0 until viewPager.childCount) {
        val child = viewPager.getChildAt(i)
        val layoutParams = child.layoutParams as ViewPager.LayoutParams
        // Decor views are not pages, so they are skipped before any position is read.
        if (!layoutParams.isDecor) {
            try {
                position = positionField!!.getInt(layoutParams)
                if (position == currentItem) {
                    return child
                }
            }
            catch (ex: Exception) {
                // A failed reflective read ends the whole search with null; the remaining children
                // are not checked.
                return null
            }
        }
    }

    return null
}
