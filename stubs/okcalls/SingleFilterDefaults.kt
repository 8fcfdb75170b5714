// Stand-in for part of OK's calls SDK (package okcalls; no registry serves it).
// Default retry filter: every error may be retried.
package okcalls

class SingleFilterDefaults : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = true

    companion object {
        @JvmField
        val INSTANCE = SingleFilterDefaults()
    }
}
