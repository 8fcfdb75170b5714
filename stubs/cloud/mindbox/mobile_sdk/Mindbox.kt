// Stand-in for cloud.mindbox.mobile_sdk.Mindbox of the Mindbox SDK (cloud.mindbox:mobile-sdk, which no registry here
// serves), under the short member names the app calls: j the instance, z init, M subscribe to the device UUID, s
// dispose that subscription. Plain stand-in: it talks to no server; it gives the install a device UUID (kept in
// preferences) and hands it to the subscribers.
package cloud.mindbox.mobile_sdk

import android.content.Context
import android.util.Log
import java.util.UUID

class Mindbox private constructor() {

    companion object {
        @JvmField
        val j = Mindbox()

        private const val TAG = "Mindbox"
        private const val PREFERENCES = "mindbox_sdk"
        private const val KEY_DEVICE_UUID = "device_uuid"
    }

    private var configuration: MindboxConfiguration? = null
    private var deviceUuid: String? = null
    private val subscriptions = LinkedHashMap<String, (String) -> Unit>()

    /**
     * Keeps the configuration, reads or creates the device UUID and hands it to those who
     * subscribed before init.
     */
    fun z(context: Context?, configuration: MindboxConfiguration, logsEnabled: Boolean) {
        val preferences = (context ?: configuration.context)
            .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val uuid = preferences.getString(KEY_DEVICE_UUID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_UUID, it).apply() }
        val callbacks = synchronized(this) {
            this.configuration = configuration
            deviceUuid = uuid
            subscriptions.values.toList()
        }
        if (logsEnabled) Log.d(TAG, "Initialized for ${configuration.domain}, device UUID $uuid")
        callbacks.forEach { it(uuid) }
    }

    /**
     * The callback gets the device UUID: at once when it is known, else at init. Returns the id
     * that s() takes to end the subscription.
     */
    fun M(callback: (String) -> Unit): String {
        val id = UUID.randomUUID().toString()
        val uuid = synchronized(this) {
            subscriptions[id] = callback
            deviceUuid
        }
        uuid?.let(callback)
        return id
    }

    @Synchronized
    fun s(subscriptionId: String) {
        subscriptions.remove(subscriptionId)
    }
}
