// Stand-in for the swipe state of VK's floating view kit (no registry serves it): a state of the swipe
// machine and the states it may move on to.
package com.vk.core.ui.floating_view.swipes.machine

interface State {
    fun canMoveTo(next: State): Boolean
}
