// Stand-in for VK's WebOrderCommand (the superapp browser's order command, VK's superapp kit; no registry
// serves it, the files name it unnamed.WebOrderCommand): only its parameters, which this project reads.
package unnamed

class WebOrderCommand {
    /** What the mini app asked to order. */
    class Params(val orderId: Int)
}
