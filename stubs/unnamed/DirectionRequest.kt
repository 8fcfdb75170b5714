// Stand-in for VK's DirectionRequest (a route request of VK's geo API; no registry serves it, the files
// name it unnamed.DirectionRequest): its parameters and optional options, serialized side by side.
package unnamed

class DirectionRequest(private val params: Any, private val options: Any?) {
    fun params(): Any = params

    fun options(): Any? = options
}
