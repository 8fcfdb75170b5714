// Stand-in for VK's support source of the sign-in flow (no registry serves it; the files name it
// unnamed.SupportSource): where the user came to support from.
package unnamed

sealed class SupportSource {

    /** From a sign-up step; [isSignUp] tells a sign-up from a sign-in, [sid] is the flow's session id. */
    data class SignUpAction(val isSignUp: Boolean, val sid: String) : SupportSource()
}
