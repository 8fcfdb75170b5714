// Stand-in for the captcha events of VK's sign-in kit (a sign-in service; no registry serves it): tells its
// listeners each time a captcha was handled.
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

object CaptchaEvents {

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    fun onCaptchaHandled() {
        listeners.forEach { it() }
    }
}
