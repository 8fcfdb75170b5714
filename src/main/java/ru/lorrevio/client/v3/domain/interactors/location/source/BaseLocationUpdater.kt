/*
 * Collects location fixes from a subclass-supplied source and hands the caller one best result,
 * either after a set number of updates or when a timeout fires. requestLocationWithPriority stores
 * the callback and priority and lets the subclass pick a provider. On the first start it also arms
 * the timer and asks the subclass for updates. Each fix passed to onLocationUpdated is compared
 * with the kept best one. deliverResult stops everything before calling the callback. Priority
 * FINE doubles both the update count and the timeout.
 */
package ru.lorrevio.client.v3.domain.interactors.location.source

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import ru.lorrevio.client.util.formatDate
import ru.lorrevio.client.v2.utils.logTraceGroup

/**
 * Базовая логика модуля получения гео координат.
 *
 * - Обновление результата в случае получения более точных показателей (дельта изменения и точность)
 * - Завершение после заданного количества обновлений
 * - Установка таймаута ожидания получения результата
 */
abstract class BaseLocationUpdater : ILocationUpdater {

    abstract fun selectProvider(context: Context)

    abstract fun requestUpdates()

    abstract fun stopUpdates()

    private var callback: ILocationUpdater.LocationCallback? = null

    private var started: Boolean = false

    /**
     * Последний доступный результат координат на данный момент
     */
    private var lastLocation: Location? = null


    /**
     * Таймер ожидания результата получения локации
     */
    private var timeOutTimer = Timer()

    /**
     * Количество обновлений, необходимых для завершения работы
     */
    private var updatesLeft = NO_JOB_ID

    /**
     * Требуемый приоритет результата
     */
    var priority = ILocationUpdater.Priority.FAST
        private set

    override fun requestLocationWithPriority(context: Context, priority: ILocationUpdater.Priority, callback: ILocationUpdater.LocationCallback) {
        logTraceGroup("LOCATION", "Resume locatoin updates with priority: $priority")
        this.callback = callback
        this.priority = priority
        selectProvider(context)
        // While already started, only the callback, priority and provider choice are refreshed;
        // the update count and timer keep running. Example: FAST gives 2 × 1 = 2 updates, and FINE
        // gives 2 × 2 = 4.
        if(!started) {
            updatesLeft = DEFAULT_UPDATES_COUNT * getPriorityMultiplier()
            startTimeOutTimer()
            requestUpdates()
            started = true
        }
    }


    override fun cancel() {
        // A no-op before start or after an earlier cancel, so deliverResult can call it
        // unconditionally.
        if(!started) return

        timeOutTimer.cancel()
        stopUpdates()
        started = false
    }


    override fun release() {
        // Unlike cancel, this clears the callback and stops the timer but leaves provider updates
        // and the started flag as they are.
        updatesLeft = DEFAULT_UPDATES_COUNT
        callback = null
        timeOutTimer.cancel()
    }


    private fun deliverResult(location: Location?, byTimeOut: Boolean) {
        cancel()
        logTraceGroup("LOCATION", "Send result to client. Location: $location, by timeout: $byTimeOut")
        // The callback is cleared after the call, so a later update or timeout finds null and does
        // not notify the same client again.
        callback?.onLocationResult(location, byTimeOut)
        callback = null
    }


    private fun getPriorityMultiplier() =
        if(priority == ILocationUpdater.Priority.FINE) DEFAULT_UPDATES_COUNT else 1


    open fun getBaseTimeoutMillis() = DEFAULT_UPDATE_TIMEOUT_MILLIS


    /**
     * Проверка локации на лучшие показатели относительно предыдущего результата
     */
    private fun isBetterLocation(firstLocation: Location?, secondLocation: Location?): Boolean {
        // Returns true (first is better) when either fix is missing. A fix more than two minutes
        // newer wins outright and one more than two minutes older loses outright; otherwise
        // accuracy and provider decide.
        if(secondLocation == null || firstLocation == null) return true

        val timeDelta = firstLocation.time - secondLocation.time
        val isSignificantlyNewer = timeDelta > TWO_MINUTES
        val isSignificantlyOlder = timeDelta < -TWO_MINUTES
        val isNewer = timeDelta > 0

        if (isSignificantlyNewer) return true
        else if (isSignificantlyOlder) return false

        // Accuracy is a radius, so smaller is better. toInt truncates, e.g. 10.0 − 10.7 = −0.7
        // becomes 0, which counts as neither more nor less accurate.
        val accuracyDelta = (firstLocation.accuracy - secondLocation.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        val isSignificantlyLessAccurate = accuracyDelta > 200

        val isFormSameProvider = isSameProvider(firstLocation.provider, secondLocation.provider)

        if (isMoreAccurate) return true
        else if (isNewer && !isLessAccurate) return true
        else if (isNewer && !isSignificantlyLessAccurate && isFormSameProvider) return true

        return false
    }

    private fun isSameProvider(provider1: String?, provider2: String?) =
        if (provider1 == null) provider2 == null else provider1 == provider2

    protected fun onLocationUpdated(location: Location) {
        logTraceGroup("LOCATION", "onLocationUpdated[${updatesLeft}]: $location, \noldLocation: $lastLocation")
        logTraceGroup("LOCATION", "Location was taken at ${Date(location.time).formatDate("yyyy.MM.dd @ HH:mm:ss")} (${(System.currentTimeMillis() - location.time) / 60000} minutes ago)")

        locationResult(location)

        // Pre-decrement: with FAST's 2 updates, the second fix triggers delivery of the kept best
        // location, which is not necessarily this fix.
        if(--updatesLeft == 0) {
            logTraceGroup("LOCATION", "There is no updates left. Complete")
            deliverResult(lastLocation, false)
        }
    }


    private fun locationResult(location: Location) {
        // Новая локация сохраняется, если предыдущая не лучше нее
        if (lastLocation == null || !isBetterLocation(lastLocation, location)) {
            logTraceGroup("LOCATION", "Set new location $location")
            lastLocation = location
        }
    }


    protected fun onTimeOut() {
        logTraceGroup("LOCATION", "On TimeOut. Best known for now: $lastLocation")
        deliverResult(lastLocation, true)
    }


    protected fun startTimeOutTimer() {

        val handler = Handler(Looper.getMainLooper())

        // A cancelled java.util.Timer cannot schedule again, so a fresh Timer replaces it. The
        // TimerTask runs on the timer's own thread; posting to the main looper makes onTimeOut and
        // the callback run on the main thread.
        timeOutTimer.cancel()
        timeOutTimer = Timer()
        // Delay is base × multiplier: 3000 ms for FAST and 6000 ms for FINE, unless a subclass
        // overrides the base.
        timeOutTimer.schedule(
            object : TimerTask() {
                override fun run() {
                    handler.post(Runnable {
                        timeOutTimer.cancel()
                        onTimeOut()
                    })
                }
            }, getBaseTimeoutMillis() * getPriorityMultiplier())
    }

    companion object {

        private const val TWO_MINUTES = 1000L * 60 * 2 // 2 минуты

        private const val DEFAULT_UPDATES_COUNT = 2

        private const val NO_JOB_ID = DEFAULT_UPDATES_COUNT

        private const val DEFAULT_UPDATE_TIMEOUT_MILLIS = 3000L
    }

}
