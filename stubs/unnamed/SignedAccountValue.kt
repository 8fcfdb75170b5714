// Stand-in for VK's SignedAccountValue (an account value VK's API hands a mini app with its signature, VK's
// superapp kit; no registry serves it, the files name it unnamed.SignedAccountValue).
package unnamed

class SignedAccountValue(private val value: String, private val sign: String) {
    fun value(): String = value

    fun sign(): String = sign
}
