package ru.lorrevio.client.v2.utils;

import kotlin.Unit;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.util.Timer;

/**
 * Класс, реализующий тайминг, согласно которому осуществляются попытки подключения объекта. <br>
 *
 * При вызове {@link #start()} таймер сбрасывается в начальное состояние, отсчёт времени начинается немедленно:
 * через указанное время будут совершены следующие попытки подключения. Каждый раз, когда совершается попытка
 * подключения {@link IConnector#onConnect()} вызывается снова и снова до тех пор, пока попытки подключения
 * не будут исчерпаны {@link IConnector#onConnectionAttemptsExceed()}.
 * Логика повторного подключения при этом остаётся на совести тех, кто использует данный класс. Работа класса прекращается,
 * затем его работу можно возобновить, снова вызвав {@link #start()}.
 */
public final class Reconnector {

    public static final String TAG = "Reconnector";

    public final int maxAttempts;
    public final long intervalMs;
    public int attemptNumber;

    // State of the reconnection process
    public boolean running = false;
    public Timer timer;
    public final IConnector connector;

    // State of the logging: muted or not.
    public boolean muted = false;

    // Callbacks invoked on each connection attempt and when the attempts run out.
    public interface IConnector {
        void onConnect();

        void onConnectionAttemptsExceed();
    }

    /**
     * Logs the creation before muted can be set, so this message is only suppressed if muted is
     * already true.
     */
    public Reconnector(long intervalMs, int maxAttempts, IConnector connector) {
        log("Create reconnector interval " + intervalMs + "ms, attemptsCount: " + maxAttempts, true);

        this.connector = connector;
        this.intervalMs = intervalMs;
        this.maxAttempts = maxAttempts;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Stores the attempt number the timer supplies before notifying the connector.
     */
    public final void attempt(int number) {
        logInfo("Connection attempt: " + number);
        attemptNumber = number;
        connector.onConnect();
    }

    /**
     * Clears running before the callback, so isRunning() already reports false inside
     * onConnectionAttemptsExceed().
     */
    public final void exceedLimit() {
        logInfo("Connection limit exceeded");
        running = false;
        connector.onConnectionAttemptsExceed();
    }

    /**
     * Important messages go to info level and the rest to verbose; muted suppresses both.
     */
    public final void log(String message, boolean isImportant) {
        if(muted) {
            return;
        }
        if (isImportant) {
            LogHelper.logInfo(TAG, message);
        } else {
            LogHelper.logVerbose(TAG, message);
        }
    }

    public final void logInfo(String message) {
        log(message, false);
    }

    /**
     * Mute all logs.
     *
     * @param muted If true, logging will be muted, otherwise it's not.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * After start attempts will be made right away.
     */
    public void start() {
        logInfo("Start");
        // Restarting resets the attempt counter and discards any previous timer, so only one timer
        // drives callbacks at a time.
        running = true;
        attemptNumber = 0;

        if (timer != null) {
            timer.reset();
        }

        timer = Timer.createDefault(maxAttempts, intervalMs,
                this::attemptFromTimer,
                this::limitFromTimer);

        timer.start();
    }

    /**
     * After startDelayed first attempts will be made after the interval.
     */
    public void startDelayed() {
        logInfo("startDelayed");
        running = true;
        attemptNumber = 0;

        if (timer != null) {
            timer.reset();
        }

        // Same as start() but built with the delayed timer, so the first attempt waits one
        // interval.
        timer = Timer.create2(maxAttempts, intervalMs,
                this::delayedAttemptFromTimer,
                this::delayedLimitFromTimer);

        timer.start();
    }

    public void stop() {
        logInfo("stop");
        running = false;

        if (timer != null) {
            timer.reset();
            // Dropping the reference lets a later start() create a fresh timer.
            timer = null;
        }
    }

    /**
     * Adapters return Unit so these methods can be passed as Kotlin function references to Timer.
     */
    public final Unit attemptFromTimer(Integer number) {
        attempt(number);
        return Unit.INSTANCE;
    }

    public final Unit limitFromTimer() {
        exceedLimit();
        return Unit.INSTANCE;
    }

    public final Unit delayedAttemptFromTimer(Integer number) {
        attempt(number);
        return Unit.INSTANCE;
    }

    public final Unit delayedLimitFromTimer() {
        exceedLimit();
        return Unit.INSTANCE;
    }
}
