/*
 * Sends one debug stats event that summarizes silent auth results: the number of items, the total
 * number of users received, truncated error traces and the device id.
 */
package com.vk.silentauth.client

import com.vk.stat.sak.model.DebugStatsEventKey
import com.vk.superapp.api.core.SuperappApiCore
import org.json.JSONObject
import unnamed.DebugStatsCommand
import unnamed.DebugStatsEvent
import unnamed.DefaultAccountStorage

object VkSilentAuthDebugStats {

    fun sendDebugStats(resultItems: List<DefaultAccountStorage.ResultItem>) {
        // Despite its name, this counts every result item, failed or not, and is reported as
        // services_count.
        val errors = resultItems.size
        val received = resultItems.sumOf { it.users().size }
        // Each item becomes its error trace of at most 200 characters, and the pieces are joined
        // with "; ".
        val errorInfo = resultItems.joinToString("; ", transform = ErrorTextMapper)
        val data = JSONObject()
            .put("services_count", errors)
            .put("received_users_count", received)
            .put("error_info", errorInfo)
            .put("device_id", SuperappApiCore.getDeviceId())
        val stat = DebugStatsEvent(DebugStatsEventKey.SUPERAPPKIT_SILENT_AUTH.key(), data = data.toString())
        DebugStatsCommand(stat).execute()
    }
}
