// Stand-in for the swiped state of VK's floating view swipe machine (no registry serves it, the files
// name it unnamed.SwipedState): the view leaves the screen; only the end of that animation (idle) follows.
package unnamed

import com.vk.core.ui.floating_view.swipes.machine.State

object SwipedState : State {
    override fun canMoveTo(next: State) = next == IdleState
}
