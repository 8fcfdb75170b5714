// Stand-in for the swipe strategy contract of VK's floating view kit (no registry serves it, the files
// name it unnamed.IBaseSwipeStrategy): what a floating view hands its touches to.
package unnamed

import android.view.MotionEvent
import android.view.View

interface IBaseSwipeStrategy {
    fun press(view: View, event: MotionEvent)

    fun move(view: View, event: MotionEvent)

    fun release(view: View, event: MotionEvent)
}
