/*
 * Tracks a mutable record of the rate-app prompt: its state, how often it was postponed, the app
 * version and two timestamps. delay, waitForNewVersion and markRated change this object in place
 * and return the same instance, so calls can chain. equals and toString leave out
 * lastRateAttemptTime.
 */
package ru.lorrevio.client.v2.view.rateapp;

import android.annotation.SuppressLint;

public class RateAppState {

    public long lastRateAttemptTime;
    public State state;
    public int version;
    public int delayCount;
    public long lastTimeDialogShown;

    public enum State {
        Inited,
        Rated,
        Delayed,
        WaitForNewVersion;

        /**
         * Builds a new array on each call, in declaration order.
         */
        public static State[] all() {
            return new State[]{
                    Inited,
                    Rated,
                    Delayed,
                    WaitForNewVersion
            };
        }
    }

    public RateAppState(State state, int delayCount,
                        long lastTimeDialogShown, int version, long lastRateAttemptTime) {
        this.state = state;
        this.delayCount = delayCount;
        this.lastTimeDialogShown = lastTimeDialogShown;
        this.version = version;
        this.lastRateAttemptTime = lastRateAttemptTime;
    }

    public RateAppState delay(int currentVersion) {
        // Only a repeat postponement counts up: Delayed with delayCount 2 becomes 3, while Inited
        // or Rated with any count resets to 0.
        if (this.state == State.Delayed || this.state == State.WaitForNewVersion) {
            delayCount++;
        } else {
            delayCount = 0;
        }
        this.version = currentVersion;
        state = State.Delayed;

        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // isInstance returns false for null, so null is unequal; subclass instances pass.
        if (!RateAppState.class.isInstance(obj))
            return false;

        RateAppState another = (RateAppState) obj;

        return another.getDelayCount() == this.getDelayCount() &&
                another.getLastTimeDialogShown() == this.getLastTimeDialogShown() &&
                another.getVersion() == this.getVersion() &&
                another.getState() == this.getState();
    }

    /**
     * delayCount is kept, so a later delay from this state keeps counting from it.
     */
    public RateAppState waitForNewVersion(int currentVersion, long currentTime) {
        state = State.WaitForNewVersion;
        this.version = currentVersion;
        this.lastTimeDialogShown = currentTime;

        return this;
    }

    /**
     * Resets delayCount but leaves lastTimeDialogShown as it was.
     */
    public RateAppState markRated(int currentVersion) {
        this.version = currentVersion;
        state = State.Rated;
        this.delayCount = 0;

        return this;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        // Calls state.name(), so a null state makes this throw NullPointerException.
        return String.format("RateAppState[" +
                        "state: %s, delayCount: %d, " +
                        "lastTimeDialogShown: %d, " +
                        "version: %d]",

                state.name(), delayCount, lastTimeDialogShown, version);
    }

    public int getDelayCount() {
        return delayCount;
    }

    public long getLastRateAttemptTime() {
        return lastRateAttemptTime;
    }

    public long getLastTimeDialogShown() {
        return lastTimeDialogShown;
    }

    public State getState() {
        return state;
    }

    public int getVersion() {
        return version;
    }
}
