// Stand-in for the idle state of VK's floating view swipe machine (no registry serves it, the files name
// it unnamed.IdleState): nothing touches the view; a drag, a fling or a reset may start.
package unnamed

import com.vk.core.ui.floating_view.swipes.machine.State

object IdleState : State {
    override fun canMoveTo(next: State) = true
}
