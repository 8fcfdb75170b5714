// Stand-in for VK's TouchInterceptor (VK's core view kit; no registry serves it, the files name it
// unnamed.TouchInterceptor): decides a view's touch interception; a pager that throws on a stray pointer
// (a known ViewPager failure) does not intercept that event.
package unnamed

import android.view.MotionEvent
import android.view.View

class TouchInterceptor(private val view: View, private val superIntercept: (MotionEvent) -> Boolean) {
    fun intercept(ev: MotionEvent): Boolean = try {
        superIntercept(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
