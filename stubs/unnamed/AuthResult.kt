// Stand-in for the sign-in result of VK's sign-in kit (no registry serves it; the files name it
// unnamed.AuthResult): the outcome AuthLib's callbacks are told of; only the members called.
package unnamed

open class AuthResult {

    /** The user cancelled the sign-in. */
    object Cancelled : AuthResult()
}
