// Stand-in for VK's PayView (the superapp browser's VK Pay view, a payment service; no registry serves
// it, the files name it unnamed.PayView): only the members this project calls.
package unnamed

interface PayView {
    /** Hands the payment token to the mini app. */
    fun sendToken(token: String)

    /** Asks the user to confirm the payment; [action] runs once confirmed. */
    fun requestPayAction(action: () -> Unit)

    fun onPayRequested()

    /** What the VK Pay screen reports back. */
    interface TokenListener {
        fun sendToken(token: String)

        fun onPayRequested()
    }
}
