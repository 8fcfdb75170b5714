package ru.ok.android.webrtc;

import androidx.annotation.Nullable;

/**
 * Why a call ended, as the library reports it to the application.
 */
public enum HangupReason {
    /**
     * remote call party answer on call timed out
     */
    TIMEOUT,
    /**
     * remote call party busy
     */
    BUSY,
    /**
     * remote call party was offline or has some problems with handling call invitation
     */
    MISSED,
    /**
     * remote call party rejected invitation deliberately
     */
    REJECTED,
    /**
     * connection failed
     */
    FAILED,
    /**
     * conversation successfully completed
     */
    HUNGUP,
    /**
     * if called while call is in progress
     */
    CANCELED,
    /**
     * maximum call duration or for invite/accept timed out
     */
    CALL_TIMEOUT,
    /**
     * moderator has removed this participant from call
     */
    REMOVED,
    /**
     * service is unavailable on the server side
     */
    SERVICE_UNAVAILABLE,
    /**
     * client version is obsolete
     */
    OBSOLETE_CLIENT;

    /**
     * Unlike valueOf, an unknown name does not throw: the stack trace is printed and null is
     * returned. Callers must handle null for names this enum does not list.
     */
    @Nullable
    public static HangupReason safeValueOf(String name) {
        try {
            return HangupReason.valueOf(name);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
