// Stand-in for the swipe state machine of VK's floating view kit (no registry serves it): holds the
// swipe's state and moves it on only where the current state allows.
package com.vk.core.ui.floating_view.swipes.machine

import unnamed.IdleState

class Machine {
    var state: State = IdleState
        private set

    /** Moves to [next] if the current state allows it; says whether it did. */
    fun tryTransition(next: State): Boolean {
        if (!state.canMoveTo(next)) return false
        state = next
        return true
    }

    /** Moves to [next] and runs [action] if the current state allows it. */
    fun transition(next: State, action: () -> Unit) {
        if (tryTransition(next)) action()
    }

    /** Runs [action] if the machine is in [expected]. */
    fun ifInState(expected: State, action: () -> Unit) {
        if (state == expected) action()
    }
}
