/*
 * Contract for the Edna component. Callers initialize and release it, sync its data, pass it push
 * tokens and incoming push bundles, and ask whether it is available.
 */
package ru.lorrevio.client.core_module.edna

import android.os.Bundle
import ru.lorrevio.client.gcm.PushToken
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

interface EdnaRepository {
    fun initialize()
    fun release()
    suspend fun syncData(): Result<EmptyData>
    fun setPushToken(token: PushToken)
    fun onPushReceived(data: Bundle)
    fun isAvailable(): Boolean
}
