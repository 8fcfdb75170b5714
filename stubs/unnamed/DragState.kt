// Stand-in for the drag state of VK's floating view swipe machine (no registry serves it, the files name
// it unnamed.DragState): the finger moves the view; it ends swiped, reset or idle.
package unnamed

import com.vk.core.ui.floating_view.swipes.machine.State

object DragState : State {
    override fun canMoveTo(next: State) = true
}
