// Stand-in for the code state of VK's verification screens (VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.CodeState): when a code was sent and how long to wait
// before a new one may be asked for; only the members called.
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CodeState : Parcelable {

    /** A code was sent at [sentAt] (ms); a new one may be asked for [timeout] ms later. */
    @Parcelize
    class Waiting(
        val sentAt: Long = System.currentTimeMillis(),
        val timeout: Long = defaultTimeout()
    ) : CodeState()

    companion object {
        /** The wait before a new code may be asked for: one minute. */
        fun defaultTimeout(): Long = 60_000L
    }
}
