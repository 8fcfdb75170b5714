package ru.lorrevio.client.util

import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.utils.logTraceGroup

/**
 * Таймер. Позволяет запускать задачи двумя способами.
 * По количеству тиков и по интревалу
 *
 * @param ticksCount количество тиков. default Int.MAX_VALUE
 * @param tickDurationMillis длительность тика
 * @param startDelay задержка перед запуском тиков
 * @param onFinish код после окончания
 * @param tickListener код тика с номером тика от 0
 * @param startImmediately старт таймера сразу после создания
 */
class Timer(
        private val ticksCount: Int = Int.MAX_VALUE,
        private val tickDurationMillis: Long,
        private val startDelay: Long = 0,
        private val onFinish: (() -> Unit)? = null,
        private val tickListener: ((tickNumber: Int) -> Unit)? = null,
        startImmediately: Boolean = false
) {

    companion object {

        /**
         * Создание таймера с безлимитным количеством тиков
         * @param tickDurationMillis длительность тика в мс
         * @param tickListener код тика с номером тика от 0
         *
         * @return таймер с безлимитным количеством тиков
         */
        @JvmStatic
        fun createUnlimited(tickDurationMillis: Long, tickListener: ((tickNumber: Int) -> Unit)? = null) =
                Timer(
                        ticksCount = Int.MAX_VALUE,
                        tickDurationMillis = tickDurationMillis,
                        startDelay = tickDurationMillis,
                        tickListener = tickListener
                )

        /**
         * Создание таймера с постоянным интервалом
         * @param ticksCount количество тиков
         * @param tickDurationMillis длительность тика в мс
         * @param tickListener код тика с номером тика от 0
         * @param onFinish код после окончания
         */
        @JvmStatic
        fun create2(ticksCount: Int,
                    tickDurationMillis: Long,
                    tickListener: ((tickNumber: Int) -> Unit)? = null,
                    onFinish: (() -> Unit)? = null
        ) = Timer(
                ticksCount = ticksCount,
                tickDurationMillis = tickDurationMillis,
                startDelay = tickDurationMillis,
                tickListener = tickListener,
                onFinish = onFinish
        )

        /**
         * Создание таймера с дополнительными аттрибутами
         * @param ticksCount количество тиков
         * @param tickDurationMillis длительность тика в мс
         * @param tickListener код тика с номером тика от 0
         * @param onFinish код после окончания
         * @param startImmediately старт таймера сразу после создания
         * */
        @JvmStatic
        @JvmOverloads
        fun createWithStart(
                ticksCount: Int = Int.MAX_VALUE,
                tickDurationMillis: Long,
                tickListener: ((tickNumber: Int) -> Unit)? = null,
                onFinish: (() -> Unit)? = null,
                startImmediately: Boolean = false
        ): Timer {
            // startDelay is left at 0 here, unlike createUnlimited and create2, so the first tick
            // comes one interval after start.
            val timer = Timer(
                    ticksCount = ticksCount,
                    tickDurationMillis = tickDurationMillis,
                    tickListener = tickListener,
                    onFinish = onFinish,
                    startImmediately = startImmediately
            )

            return timer
        }

        /**
         * Создание таймера с дефолтными аттрибутами
         * @param ticksCount количество тиков
         * @param tickDurationMillis длительность тика в мс
         * @param tickListener код тика с номером тика от 0
         * @param onFinish код после окончания
         * */
        @JvmStatic
        @JvmOverloads
        fun createDefault(ticksCount: Int,
                          tickDurationMillis: Long,
                          tickListener: ((tickNumber: Int) -> Unit)? = null,
                          onFinish: (() -> Unit)? = null): Timer {
            return createWithStart(
                    ticksCount = ticksCount,
                    tickDurationMillis = tickDurationMillis,
                    tickListener = tickListener,
                    onFinish = onFinish,
                    startImmediately = false
            )
        }
    }

    private var currentTick: Int = 0

    /**
     * Starts as a plain Job so reset() can be called before any start().
     */
    private var job: Job = Job()

    @Inject lateinit var scopes: Scopes

    /**
     * Injection must come before start(), because start() reads scopes and would throw on an
     * uninitialized lateinit.
     */
    init {
        Injector.getComponent().inject(this)
        if (startImmediately) {
            start()
        }
    }

    /**
     * Callbacks run on the main dispatcher while the loop runs on the default scope. reset() comes
     * before onFinish, so onFinish can call start() again and get a fresh job with the tick
     * counter back at 0.
     */
    private suspend fun finish() = withContext(scopes.mainDispatcher) {
        reset()

        logTraceGroup("Timer", "Finish timer")

        onFinish?.invoke()
    }

    /**
     * Switches to the main dispatcher so tickListener always runs there, whichever thread the loop
     * is on.
     */
    private suspend fun notifyTick(tickNumber: Int) = withContext(scopes.mainDispatcher) {
        logTraceGroup("Timer", "Current tick = $tickNumber")

        tickListener?.invoke(tickNumber)
    }

    /**
     * Запуск таймера
     */
    fun start() {
        // Cancels any running loop and zeroes the counter, so calling start() twice never leaves
        // two loops ticking.
        reset()

        job = scopes.getDefaultScope().launch {
            // Each tick also waits tickDurationMillis before it fires, so the first tick comes at
            // startDelay + tickDurationMillis. With 1000 ms and startDelay = tickDurationMillis,
            // as in createUnlimited and create2, the first tick comes at 2000 ms. With startDelay
            // 0 it comes at 1000 ms.
            delay(startDelay)
            while (isActive) {
                // With ticksCount = 3 and 1000 ms, ticks 0, 1 and 2 fire at 1000, 2000 and 3000
                // ms, then finish runs with no further wait. A ticksCount of 0 or less finishes
                // right after startDelay, with no ticks.
                when (currentTick < ticksCount) {
                    true -> {
                        delay(tickDurationMillis)

                        // The counter is advanced before the listener is called, so the listener
                        // sees numbers from 0.
                        withContext(scopes.mainDispatcher) { notifyTick(currentTick++) }
                    }
                    false -> {
                        finish()
                        break
                    }
                }
            }
        }
    }

    /**
     * Сброс таймера
     */
    fun reset() {
        job.cancel()

        currentTick = 0
    }

}
