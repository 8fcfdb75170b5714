// Stand-in for VK's ReachabilityMatrixRequest (a reachability matrix request of VK's geo API; no
// registry serves it, the files name it unnamed.ReachabilityMatrixRequest): its parameters and optional
// options, serialized side by side.
package unnamed

class ReachabilityMatrixRequest(private val params: Any, private val options: Any?) {
    fun params(): Any = params

    fun options(): Any? = options
}
