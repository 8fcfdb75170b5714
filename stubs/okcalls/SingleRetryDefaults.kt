// Stand-in for part of OK's calls SDK (package okcalls; no registry serves it).
// Default retry callback: does nothing.
package okcalls

class SingleRetryDefaults : (Throwable, Int) -> Unit {
    override fun invoke(error: Throwable, retry: Int) {}

    companion object {
        @JvmField
        val INSTANCE = SingleRetryDefaults()
    }
}
