// Vertical swipe base of the floating view swipes: moves the view up or down, animated as the
// horizontal swipe.
package unnamed

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy

abstract class VerticalSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float
) : BaseSwipeStrategy(onTouch, onRelease, onSwiped, onDismiss, dismissFactor, touchSlopFactor) {

    override val duration: Long = 250L

    override fun getTranslation(view: View): Float = view.translationY

    override fun updateView(view: View, animator: ValueAnimator) {
        view.translationY = animator.animatedValue as Float
    }
}
