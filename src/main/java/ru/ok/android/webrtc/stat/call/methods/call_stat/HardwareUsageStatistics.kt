/*
 * Copies one snapshot of CPU and memory figures into the event map under call-stat metric keys.
 * CPU usage is scaled to a whole percent. Memory usage is converted from kilobytes with kbToMb
 * before it is stored.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.webrtc.stat.cpu.CpuInfo
import ru.ok.android.webrtc.stat.cpu.ram.MemoryInfo
import ru.ok.android.webrtc.stat.scheme.CallStatMetric
import ru.ok.android.webrtc.utils.kbToMb

class HardwareUsageStatistics {

    fun addStats(cpuInfo: CpuInfo, memoryInfo: MemoryInfo, map: EventItemsMap) {
        cpuInfo.usageFraction?.let {
            // The fraction is scaled and then truncated toward zero, so 0.437 becomes 43.7f and is
            // stored as 43. The percent is written only when usageFraction is non-null.
            map[CallStatMetric.CpuUsagePercentTotal.key] = (it.toFloat() * 100).toLong()
        }

        map[CallStatMetric.CpuScoreMax.key] = cpuInfo.cpuMaxScore
        map[CallStatMetric.CpuScoreAvg.key] = cpuInfo.cpuAvgScore
        map[CallStatMetric.CpuHardwareConcurrency.key] = cpuInfo.countLogicalCpuCores
        map[CallStatMetric.MemoryUsageMbMax.key] = memoryInfo.memoryUsageKbMax.kbToMb()
        map[CallStatMetric.MemoryUsageMbAvg.key] = memoryInfo.memoryUsageKbAvg.kbToMb()
    }
}
