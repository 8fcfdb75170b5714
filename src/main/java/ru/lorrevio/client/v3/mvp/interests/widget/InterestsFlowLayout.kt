/*
 * Lays out interest views left to right in wrapped rows of one fixed height, and can collapse them
 * so only those under a height limit show, followed by a trailing "more" TextView holding a count
 * of the rest. onMeasure makes the more view the last child, measures the interests and stores in
 * visibleCount how many fit before the limit. onLayout then splits those views, plus the more view
 * when needed, into rows and positions them by gravity. Clicking the more view, when allowed,
 * calls toggleExpanded, which flips the state, updates visibility and text through updateViews and
 * notifies the trigger listener. The expand-changed listener is fed by a LayoutTransition
 * installed on first layout.
 */
package ru.lorrevio.client.v3.mvp.interests.widget

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IntDef
import ru.lorrevio.client.R
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import kotlin.math.max

class InterestsFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Rows built by onLayout from the views chosen for display; cleared at the start of each
     * layout pass.
     */
    private val rows = ArrayList<List<View>>()
    /**
     * Scratch lists of the current row's measured widths and heights, indexed like the row and
     * refilled for each row in onLayout.
     */
    private val rowWidths = ArrayList<Int>()
    private val rowHeights = ArrayList<Int>()

    /**
     * Height of every row, taken once from the first measured interest's height plus
     * verticalSpacing and not reset afterwards; onMeasure and onLayout both step by it.
     */
    private var rowHeight = 0
    private var verticalSpacing = 0
    private var horizontalSpacing = 0

    /**
     * Number of interests that fit under the collapse limit, set at the end of onMeasure;
     * onLayout, updateViews and moreItemsCount read it, so they depend on a prior measure.
     */
    private var visibleCount = 0
    /**
     * When set, the expanded state keeps the more view visible with the hide text instead of
     * removing it.
     */
    private var hideEnabled = false

    @Gravity
    private var gravity = 0
    private val moreView: TextView
    /**
     * Marks moreView so the measure loop skips it.
     */
    private val moreViewTag = TAG + " DOTS_VIEW_TAG"
    private val moreTextId: Int
    private var maxCollapsedRows = 0
    /**
     * When true, the more view text shows total instead of the remaining count.
     */
    var showTotal = false
    /**
     * Full count of interests; when nonzero it replaces the child count in remaining-count
     * arithmetic, e.g. total 25 with 6 visible gives 19.
     */
    var total = 0
    private var moreClickable = true
    @LayoutState
    private var currentState = STATE_COLLAPSED

    private var expandChangedListener: OnExpandChangedListener? = null
    private var triggerListener: OnTriggerListener? = null

    /**
     * Height above which the collapsed state stops adding interests; -1 or 0 means no limit unless
     * onMeasure derives one from maxCollapsedRows.
     */
    var maxCollapsedHeight = -1
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    init {
        val res: Resources = context.resources
        val defVeritcalSpacing = res.getDimensionPixelSize(R.dimen.interestVerticalSpacing)
        val defHorizontalSpacing = res.getDimensionPixelSize(R.dimen.interestHorizontalSpacing)

        // Attributes are read by position in the FlowLayout styleable, each with a default from
        // resources or a constant, and the array is recycled before the more view is inflated.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyleAttr, 0)
        verticalSpacing = typedArray.getDimensionPixelSize(10, defVeritcalSpacing)
        horizontalSpacing = typedArray.getDimensionPixelSize(2, defHorizontalSpacing)
        hideEnabled = typedArray.getBoolean(8, true)

        val moreStubId = typedArray.getResourceId(5, R.layout.interest_blob_more)
        val startState = typedArray.getInt(9, STATE_COLLAPSED)
        gravity = typedArray.getInt(1, GRAVITY_LEFT)
        maxCollapsedRows = typedArray.getInt(3, 0)
        moreClickable = typedArray.getBoolean(4, true)
        moreTextId = typedArray.getResourceId(7, R.string.profile_material_interests_more)
        showTotal = typedArray.getBoolean(6, false)
        typedArray.recycle()

        // Any start value other than collapsed is treated as expanded.
        currentState = if (startState == STATE_COLLAPSED) STATE_COLLAPSED else STATE_EXPANDED

        val inflater = LayoutInflater.from(getContext())
        // Inflated without attaching; onMeasure adds it as the last child.
        moreView = inflater.inflate(moreStubId, this, false) as TextView
        if (moreClickable) {
            moreView.setOnClickListener { v -> toggleExpanded() }
        }
        moreView.tag = moreViewTag
    }

    fun setOnExpandChangedListener(listener: OnExpandChangedListener?) {
        expandChangedListener = listener
    }

    fun setOnTriggerListener(listener: OnTriggerListener) {
        triggerListener = listener
    }

    fun isCollapsed(): Boolean = currentState == STATE_COLLAPSED

    /**
     * Goes through toggleExpanded so visibility, text and the trigger listener update as for a
     * click; does nothing when already collapsed.
     */
    fun collapse() {
        if (!isCollapsed()) toggleExpanded()
    }

    fun addInterestView(view: View) = addView(view)

    fun removeInterestView(view: View) = removeView(view)

    /**
     * The more view is not an interest, so it is left out of the count.
     */
    fun isEmpty(): Boolean = (0 until childCount).none { getChildAt(it) !== moreView }

    /**
     * Interests left out of the collapsed display. Without total, the trailing more view is
     * subtracted too: 11 children with 6 visible gives 4.
     */
    private val moreItemsCount: Int
        get() = if (total == 0) childCount - visibleCount - 1 else total - visibleCount

    /**
     * Runs on each layout but builds the transition only once; the listener reports the state at a
     * transition start only while collapsed, and at every transition end.
     */
    private fun installLayoutTransition() {
        if (layoutTransition == null) {
            val transition = LayoutTransition()
            transition.addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(
                    transition: LayoutTransition,
                    container: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                    if (currentState == STATE_COLLAPSED) {
                        val listener = expandChangedListener
                        listener?.onExpandChanged(currentState)
                    }
                }

                override fun endTransition(
                    transition: LayoutTransition,
                    container: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                    val listener = expandChangedListener
                    listener?.onExpandChanged(currentState)
                }
            })
            layoutTransition = transition
        }
    }

    /**
     * Collapsed shows the first visibleCount interests and hides the rest, expanded shows all; the
     * more view then gets its text, or is hidden when expanded with hiding off. This matches
     * onLayout, which also takes the first visibleCount children.
     */
    private fun updateViews() {
        val usualChildCount = childCount
        run {
            var cntr = 0
            var i = 0
            while (i < usualChildCount) {
                val child = getChildAt(i)
                if (child !== moreView) {
                    when (currentState) {
                        STATE_COLLAPSED -> if (cntr >= visibleCount) {
                            child.setGone()
                        } else {
                            child.show()
                            cntr++
                        }
                        STATE_EXPANDED -> child.show()
                    }
                }
                i++
            }
        }
        when (currentState) {
            STATE_COLLAPSED -> {
                LogHelper.logVerbose(TAG, "invalidateView, state_collapsed: moreItemsCount = $moreItemsCount ")
                moreView.text = resources.getString(moreTextId, if (showTotal) total else moreItemsCount)
                moreView.show()
            }
            STATE_EXPANDED -> if (hideEnabled) {
                moreView.text = resources.getString(R.string.interests_hide)
                moreView.show()
            } else {
                moreView.setGone()
            }
        }
    }

    /**
     * State and visibility change before the trigger listener runs, so the listener sees the new
     * state through isCollapsed.
     */
    private fun toggleExpanded() {
        currentState = if (currentState == STATE_COLLAPSED) STATE_EXPANDED else STATE_COLLAPSED
        updateViews()

        if (triggerListener != null) {
            triggerListener!!.onTrigger()
        }
    }

    /**
     * Depends on the preceding onMeasure: visibleCount must be current and the more view must be
     * the last child.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        rows.clear()

        val width = r - l
        var height = paddingTop
        var originX = paddingLeft

        var rowViews = ArrayList<View>()

        var cntr = 0
        var chCntr = 0

        val moreItemsCount = moreItemsCount
        // One extra slot for the more view: when expanded with hiding enabled, or collapsed with
        // items left over; && binds tighter than ||.
        val fakeCntr =
            if (hideEnabled && currentState == STATE_EXPANDED || currentState == STATE_COLLAPSED && moreItemsCount > 0) {
                1
            } else {
                0
            }
        // cntr counts slots and chCntr counts interests; once chCntr reaches visibleCount the slot
        // is the more view. With visibleCount 3 and one extra slot, children 0 to 2 are placed,
        // then the more view.
        while (cntr < visibleCount + fakeCntr) {
            val childView = if (chCntr == visibleCount) {
                moreView
            } else {
                chCntr++
                getChildAt(cntr)
            }
            cntr++

            val childWidth = childView.measuredWidth

            // Starts a new row when the view would pass the right edge at r - l.
            if (originX + childWidth > width) {
                originX = paddingLeft
                rows.add(rowViews)
                rowViews = ArrayList()
            }
            rowViews.add(childView)
            originX += childWidth + horizontalSpacing
        }
        if (!rowViews.isEmpty()) {
            rows.add(rowViews)
        }

        // Rows step down by the fixed rowHeight, which already includes verticalSpacing, while
        // each view is laid out at its own measured height.
        for (row in rows) {
            rowWidths.clear()
            rowHeights.clear()
            for (view in row) {
                rowWidths.add(view.measuredWidth)
                rowHeights.add(view.measuredHeight)
            }

            when (gravity) {
                GRAVITY_LEFT -> {
                    var left = paddingLeft
                    for (i in row.indices) {
                        row[i].show()
                        row[i].layout(left, height, left + rowWidths[i], height + rowHeights[i])
                        left += rowWidths[i] + horizontalSpacing
                    }
                }
                GRAVITY_RIGHT -> {
                    // Fills from the right edge leftwards, last view first, so the row keeps its
                    // order.
                    var right = width - paddingRight
                    for (i in row.indices.reversed()) {
                        val left = right - rowWidths[i]
                        row[i].show()
                        row[i].layout(left, height, right, height + rowHeights[i])
                        right = left - horizontalSpacing
                    }
                }
                GRAVITY_CENTER_HORIZONTAL -> {
                    var rowWidth = 0
                    for (i in rowWidths.indices) {
                        rowWidth += rowWidths[i]
                    }
                    // Centers the row in the padded width: width 300 with no padding, views 80 and
                    // 100 and spacing 10 give (300 - 180 - 10) / 2 = 55, so views span 55-135 and
                    // 145-245.
                    var j = paddingLeft + (width - paddingLeft - paddingRight - rowWidth -
                            horizontalSpacing * (row.size - 1)) / 2
                    for (k in row.indices) {
                        row[k].show()
                        row[k].layout(j, height, j + rowWidths[k], height + rowHeights[k])
                        j += rowWidths[k] + horizontalSpacing
                    }
                }
            }

            height += rowHeight
        }

        // Hides interests past those placed; the bound stops before the last child, which is the
        // more view.
        for (i in chCntr until childCount - 1) {
            getChildAt(i).setGone()
        }

        installLayoutTransition()
    }

    /**
     * Counts how many interests fit before the collapse limit and sizes the view to the resulting
     * rows of fixed rowHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        var originX = paddingLeft

        var visibleViewsCount = 0

        var currentRows = 1

        // Children may be as wide as the padded width; height is capped only when the parent gives
        // an AT_MOST bound, otherwise unbounded.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST)
        val childHeightSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }

        // Appended after the existing children, and moved back to the end when interests were
        // added after it, so it is the last child that onLayout and moreItemsCount expect.
        if (moreView.parent != this) {
            addView(moreView)
        } else if (getChildAt(childCount - 1) !== moreView) {
            bringChildToFront(moreView)
        }

        // Includes the more view.
        val count = childCount

        var i = 0
        while (i < count) {
            val child = getChildAt(i)
            if (child.tag == moreViewTag) {
                i++
                continue
            }
            child.measure(childWidthSpec, childHeightSpec)

            val childWidth = child.measuredWidth

            // We need to get the row height, so we just take the first one:
            if (this.rowHeight == 0) {
                this.rowHeight = max(this.rowHeight, child.measuredHeight + verticalSpacing)
            }

            // With maxCollapsedRows 3 and rowHeight 40 this gives 80; the assignment goes through
            // the setter, which invalidates and requests layout.
            if (maxCollapsedHeight <= 0 && maxCollapsedRows > 0) {
                //initialize maxCollapsedHeight
                maxCollapsedHeight = this.rowHeight * (maxCollapsedRows - 1)
            }

            // Position after this child; applied only once the child is counted as visible
            var nextOriginX = originX
            var nextRows = currentRows
            if (originX + childWidth > sizeWidth) {
                nextOriginX = paddingLeft
                nextRows++
            }
            nextOriginX += childWidth + horizontalSpacing

            // The limit test uses the rows filled before this child: with maxCollapsedRows 2 and
            // rowHeight 40, the limit is 40; a child wrapping onto row 2 is still counted since
            // the test sees 1 * 40, and the next child sees 2 * 40 > 40 and stops.
            if (currentState == STATE_COLLAPSED && maxCollapsedHeight > 0) {
                var moreCount: Int
                // Over the limit: the more view gets the remaining count, with -1 dropping the
                // more view from count, is measured, and its width goes on the last row or a new
                // one; the loop then ends.
                if (currentRows * this.rowHeight > maxCollapsedHeight) {
                    LogHelper.logVerbose(TAG, "onMeasure, 1)" +
                                            ": count = $count, itemsCountForShow = $visibleViewsCount ")
                    moreCount = if (total == 0) {
                        count - visibleViewsCount - 1
                    } else {
                        total - visibleViewsCount
                    }
                    val str = resources.getString(moreTextId)
                    moreView.text = String.format(str, if (showTotal) total else moreCount)

                    moreView.measure(childWidthSpec, childHeightSpec)

                    val w = moreView.measuredWidth
                    if (originX + w > sizeWidth) {
                        originX = paddingLeft
                        currentRows++
                    }
                    originX += w + horizontalSpacing
                    break
                }
                // Refreshes the more view text with the count not yet counted and measures it, so
                // its width tracks the interests added so far.
                moreCount = if (total == 0) count - visibleViewsCount else total - visibleViewsCount

                if (moreCount != 0) {
                    val str = resources.getString(moreTextId)
                    moreView.text =
                            String.format(str, if (showTotal) total else moreCount)

                    moreView.measure(childWidthSpec, childHeightSpec)

                    if (currentRows * this.rowHeight > maxCollapsedHeight) {
                        moreCount =
                            if (total == 0) count - visibleViewsCount - 1 else total - visibleViewsCount
                        LogHelper.logVerbose(TAG, "onMeasure, 3)" +
                                                ": count = $count, itemsCountForShow = $visibleViewsCount ")

                        val moreTextFormat = resources.getString(moreTextId)
                        moreView.text = String.format(moreTextFormat, if (showTotal) total else moreCount)

                        moreView.measure(childWidthSpec, childHeightSpec)

                        val w0 = moreView.measuredWidth
                        if (originX + w0 > sizeWidth) {
                            originX = paddingLeft
                            currentRows++
                        }
                        originX += w0 + horizontalSpacing
                        break
                    }
                }
            }
            // Counts this child as visible and commits its row and x position.
            visibleViewsCount++
            currentRows = nextRows
            originX = nextOriginX
            i++
        }

        // When expanded with hiding on and the rows exceed the collapse height, the hide text is
        // measured and a row added if it would not fit after the last child.
        if (hideEnabled && currentState == STATE_EXPANDED && currentRows * this.rowHeight > maxCollapsedHeight) {
            var str = resources.getString(R.string.interests_hide)
            str = String.format(str)
            moreView.text = str

            moreView.measure(childWidthSpec, childHeightSpec)

            val w = moreView.measuredWidth
            if (originX + w > sizeWidth) {
                currentRows++
            }
        }

        // In the expanded state every interest is counted, so this equals the number of interests.
        visibleCount = visibleViewsCount

        // Height is rows times rowHeight with no padding added; width is the padded-out sizeWidth.
        val height = currentRows * this.rowHeight
        setMeasuredDimension(sizeWidth, height)
    }

    companion object {
        private val TAG = InterestsFlowLayout::class.java.simpleName

        /**
         * State values, also read from the start-state attribute.
         */
        const val STATE_COLLAPSED = 0

        const val STATE_EXPANDED = 1

        /**
         * Gravity attribute values, matched one by one in onLayout.
         */
        const val GRAVITY_LEFT = 0

        const val GRAVITY_RIGHT = 1

        const val GRAVITY_CENTER_HORIZONTAL = 2
    }

    @IntDef(flag = true, value = [GRAVITY_LEFT, GRAVITY_RIGHT, GRAVITY_CENTER_HORIZONTAL])
    @Retention(AnnotationRetention.SOURCE)
    annotation class Gravity

    @IntDef(STATE_COLLAPSED, STATE_EXPANDED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LayoutState

    /**
     * Receives the state from layout transition events, so it may be called more than once per
     * toggle.
     */
    interface OnExpandChangedListener {
        fun onExpandChanged(@LayoutState newState: Int)
    }

    /**
     * Called after each toggle, once visibility and text are updated.
     */
    interface OnTriggerListener {
        fun onTrigger()
    }

}
