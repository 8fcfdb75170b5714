// Stand-in for VK's DeviceIds (the device id VK's superapp kit sends with a sign-in; no registry serves it,
// the files name it unnamed.DeviceIds): only the members called.
package unnamed

import java.util.UUID

object DeviceIds {

    /** Made once, on first use, and kept for the rest of the process. */
    private val deviceId: String by lazy { UUID.randomUUID().toString() }

    fun get(): String = deviceId
}
