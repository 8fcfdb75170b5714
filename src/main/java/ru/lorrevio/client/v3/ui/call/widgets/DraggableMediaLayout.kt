/*
 * A RelativeLayout that lets the user drag any child not sized to match its parent and, on
 * release, slides it to the nearest corner inside configured margins. A ViewDragHelper created on
 * attach receives the touches. DragCallback captures, clamps and snaps the view, computeScroll
 * drives the slide, and onLayout reapplies the snapped corner after each layout pass. A short,
 * slow release is also reported as a tap once armTap has been called.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.customview.widget.ViewDragHelper
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import ru.lorrevio.client.R

class DraggableMediaLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {
  
  private var dragHelper: ViewDragHelper? = null
  
  val marginStartEnd: Int = resources.getDimensionPixelSize(R.dimen.universal_side_padding)
  val marginTop: Int = resources.getDimensionPixelSize(R.dimen.video_container_margin_top)
  val marginBottom: Int = resources.getDimensionPixelSize(R.dimen.video_container_margin_bottom)
  
  /**
   * A value of -1 in either target means no snapped position is pending, so onLayout leaves the
   * children where the layout puts them.
   */
  private var targetX: Int = -1
  private var targetY: Int = -1
  
  private var draggedView: View? = null
  
  private var lastTouchTime: Long = 0
  
  private var tapCallback: ViewTapCallback? = null  
  private var tapArmed = false
  
  inner class DragCallback : ViewDragHelper.Callback() {
    /**
     * Clearing the targets stops onLayout from pulling the view back while it is being dragged;
     * only the first pointer can capture a view.
     */
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
      targetX = -1
      targetY = -1
      lastTouchTime = Calendar.getInstance().timeInMillis
      return pointerId == 0
          && child.layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT
          && child.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT
    }
    
    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
      super.onViewReleased(releasedChild, xvel, yvel)
      draggedView = releasedChild
      
      // A short release with almost no velocity counts as a tap
      val time = (Calendar.getInstance().timeInMillis - lastTouchTime)
      // A tap means less than 200 ms since capture and under 30 px/s of velocity on both axes, and
      // it counts only after armTap.
      if (tapArmed && time < 200 && abs(xvel) < 30 && abs(yvel) < 30) {
        tapCallback?.onTap()
      }
      
      // Snap to the nearest corner
      val belowSlot = releasedChild.top + releasedChild.height / 2 > height / 2
      val rightSlot = releasedChild.left + releasedChild.width / 2 > width / 2
      
      targetY = if (belowSlot) {
        (height - releasedChild.height - marginBottom)
      } else {
        marginTop
      }
      targetX = if (rightSlot) {
        (width - releasedChild.width) - marginStartEnd
      } else {
        marginStartEnd
      }
      
      dragHelper?.smoothSlideViewTo(releasedChild, targetX, targetY)
      
      invalidate()
    }
    
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
      val newLeft = left
      val leftBound = paddingLeft
      val rightBound = width - paddingRight - child.width
      
      return min(max(newLeft, leftBound), rightBound)
    }
    
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
      val newTop = top
      val topBound = paddingTop
      val bottomBound = height - paddingBottom - child.height
      
      return min(max(newTop, topBound), bottomBound)
    }
  }
  
  public fun armTap() {
    tapArmed = true
  }
  
  override fun computeScroll() {
    super.computeScroll()
    
    // continueSettling advances the slide by one frame; invalidating while it returns true keeps
    // computeScroll running until the view reaches its corner.
    if (dragHelper?.continueSettling(true) == true) {
      invalidate()
    }
  }
  
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    
    dragHelper = ViewDragHelper.create(this, 1f, DragCallback())
  }
  
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // Until onAttachedToWindow creates the helper, no touch is intercepted.
    return dragHelper?.shouldInterceptTouchEvent(ev) ?: false
  }
  
  override fun onTouchEvent(event: MotionEvent): Boolean {
    dragHelper?.processTouchEvent(event)
    
    // Returning true keeps the rest of the gesture coming to this layout, so the helper receives
    // the move and up events.
    return true
  }
  
  // Keeps the released view at its snapped position across layout passes
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    if (draggedView != null && targetX != -1 && targetY != -1) {
      
      // The current x and y are compared with the target, and the difference is applied as
      // offsets, moving the view back after super.onLayout has repositioned it.
      val dx = targetX - draggedView!!.x.toInt()
      val dy = targetY - draggedView!!.y.toInt()
      
      draggedView?.offsetLeftAndRight(dx)
      draggedView?.offsetTopAndBottom(dy)
    }
  }
  
  public fun setOnViewTapCallback(callback: ViewTapCallback) {
    tapCallback = callback
  }
  
  interface ViewTapCallback {
    public fun onTap()
  }
  
  companion object
}
