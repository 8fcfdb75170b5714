// Stand-in for VK's EncryptionManagerHolder (VK's core preference kit: the process's one encryption
// manager; no registry serves it, the files name it unnamed.EncryptionManagerHolder): only the members called.
package unnamed

import com.vk.core.preference.Preference
import com.vk.core.preference.crypto.AesEncryptionManager

object EncryptionManagerHolder {

    @Volatile
    private var manager: AesEncryptionManager? = null

    fun isInitialized(): Boolean = manager != null

    /** Keeps [manager]; a holder that already has one keeps the first. */
    @Synchronized
    fun initialize(preference: Preference, manager: AesEncryptionManager) {
        if (this.manager == null) {
            this.manager = manager
        }
    }

    /** Has the manager make its key ready after [delayMs]; nothing without a manager. */
    fun warmUpDelayed(delayMs: Long) {
        manager?.warmUpDelayed(delayMs)
    }
}
