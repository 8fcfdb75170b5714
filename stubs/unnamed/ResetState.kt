// Stand-in for the reset state of VK's floating view swipe machine (no registry serves it, the files
// name it unnamed.ResetState): the view animates back; a new drag may catch it, or it ends idle.
package unnamed

import com.vk.core.ui.floating_view.swipes.machine.State

object ResetState : State {
    override fun canMoveTo(next: State) = next == IdleState || next == DragState
}
