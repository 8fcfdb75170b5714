/*
 * Sorts the device into LOW, AVERAGE or HIGH using the SDK level, the core count, the per-app
 * memory class and the average maximum CPU frequency read from sysfs. getPerformanceClass gathers
 * these inputs and passes them to the side-effect-free computePerformanceClass. It then lets a
 * developer setting override the result and caches it in performanceClass. Because of that cache,
 * the setting and hardware are read only on the first call, and later changes to the setting are
 * not seen by this instance. isAverage memoizes a second time on top of getPerformanceClass.
 */
package ru.lorrevio.client.android

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import java.io.RandomAccessFile
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.util.MambaUtils
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSetting
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingVariant

@Singleton
class PerformanceClassProvider @Inject constructor(
    private val appContext: Context,
    private val appSettingsGateway: IAppSettingsGateway
) {

    /**
     * Null until the first getPerformanceClass call, then holds the result after any developer
     * override.
     */
    private var performanceClass: PerformanceClass? = null

    /**
     * Evaluated on the first isAverage call and fixed afterwards.
     */
    private val averageClassLazy: Lazy<Boolean> = lazy {
        getPerformanceClass().isAtLeast(PerformanceClass.AVERAGE)
    }

    /**
     * Anything below Lollipop is LOW. Example: SDK 24, 4 cores, memoryClass 128, 1400 MHz passes
     * the first gate (SDK above 21 and 1400 above 1300) but fails cores >= 8, so it is AVERAGE.
     * SDK 28, 8 cores, memoryClass 192, 2200 MHz reaches HIGH.
     */
    fun computePerformanceClass(
        androidVersion: Int,
        cpuCount: Int,
        memoryClass: Int,
        maxCpuFreq: Int
    ): PerformanceClass {

        return when {
            androidVersion >= Build.VERSION_CODES.LOLLIPOP -> when {
                // A maxCpuFreq of -1 (no frequency file readable) passes the 1250 check. It fails
                // the 1600 and 1300 checks, so with 4 or fewer cores those clauses must be met by
                // memory or SDK level.
                cpuCount > 2 && memoryClass > 100 && (cpuCount > 4 || maxCpuFreq == -1 || maxCpuFreq > 1250) && (cpuCount > 4 || maxCpuFreq > 1600 || memoryClass > 128 || androidVersion > Build.VERSION_CODES.LOLLIPOP) && (cpuCount > 4 || maxCpuFreq > 1300 || memoryClass > 128 || androidVersion > Build.VERSION_CODES.N) -> when {
                    // An unknown frequency counts toward HIGH, except that exactly 8 cores with no
                    // frequency also need an SDK above M.
                    cpuCount >= 8 && memoryClass > 160 && (maxCpuFreq == -1 || maxCpuFreq > 2050) && (maxCpuFreq != -1 || cpuCount != 8 || androidVersion > Build.VERSION_CODES.M) -> {
                        PerformanceClass.HIGH
                    }
                    else -> PerformanceClass.AVERAGE
                }
                else -> PerformanceClass.LOW
            }
            else -> PerformanceClass.LOW
        }
    }

    fun getPerformanceClass(): PerformanceClass {

        if (performanceClass != null) {
            return performanceClass!!
        }

        // Read before measuring, but it only replaces the computed class after measurement, so the
        // log still shows both.
        val forcedPerformanceClass = appSettingsGateway.getDeveloperSettingVariant(DeveloperSetting.PERFORMANCE_CLASS)

        val androidVersion = Build.VERSION.SDK_INT
        val cpuCount = Runtime.getRuntime().availableProcessors()
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = activityManager.memoryClass

        var fsum = 0
        var flen = 0

        // Reads each core's cpuinfo_max_freq, which sysfs gives in kHz. A core whose file is
        // missing or unreadable throws, is skipped silently, and is left out of the average.
        for (cpu in 0..cpuCount - 1) {
            try {
                val f = RandomAccessFile(String.format(Locale.ENGLISH, "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq", cpu), "r")
                val line = f.readLine()

                line?.let {
                    // Dividing by 1000 turns kHz into MHz, so 2400000 becomes 2400.
                    fsum += (MambaUtils.parseFirstNumber(line).toInt() / 1000)
                    ++flen
                }
                f.close()
            } catch (e: Throwable) {
            }
        }

        // Example: fsum 9601 over flen 4 gives ceil(2400.25) = 2401. When no core could be read
        // the value is -1, which computePerformanceClass treats as unknown.
        val maxCpuFreq = when (flen) {
            0 -> -1
            else -> {
                Math.ceil((fsum / flen.toFloat()).toDouble()).toInt()
            }
        }

        val computedPerformanceClass = computePerformanceClass(
            androidVersion,
            cpuCount,
            memoryClass,
            maxCpuFreq
        )

        // Only the three performance variants force a class; any other value keeps the computed
        // one.
        val actualPerformanceClass = when(forcedPerformanceClass) {
            DeveloperSettingVariant.PERFORMANCE_LOW -> PerformanceClass.LOW
            DeveloperSettingVariant.PERFORMANCE_AVERAGE -> PerformanceClass.AVERAGE
            DeveloperSettingVariant.PERFORMANCE_HIGH -> PerformanceClass.HIGH
            else -> computedPerformanceClass
        }

        logTrace(
            "Performance class: (androidVersion,cpuCount,memoryClass,maxCpuFreq) = " +
                    "(${androidVersion},${cpuCount},${memoryClass},${maxCpuFreq}) \n" +
                    " computedPerformanceClass = ${computedPerformanceClass.name} \n" +
                    " actualPerformanceClass = ${actualPerformanceClass.name}"
        )

        // The cached value is the overridden class, so later calls return it without rereading the
        // setting.
        this.performanceClass = actualPerformanceClass

        return actualPerformanceClass
    }


    fun isAverage(): Boolean {
        return averageClassLazy.value
    }
}
