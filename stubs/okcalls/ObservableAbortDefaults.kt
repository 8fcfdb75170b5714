// Stand-in for part of OK's calls SDK (package okcalls; no registry serves it).
// Default abort callback: does nothing.
package okcalls

class ObservableAbortDefaults : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}

    companion object {
        @JvmField
        val INSTANCE = ObservableAbortDefaults()
    }
}
