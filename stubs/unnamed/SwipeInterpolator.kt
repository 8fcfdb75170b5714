// Stand-in for the swipe interpolator of VK's floating view kit (no registry serves it, the files name
// it unnamed.SwipeInterpolator): the animation starts fast and slows to its end.
package unnamed

import android.view.animation.Interpolator

class SwipeInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input) * (1f - input)
}
