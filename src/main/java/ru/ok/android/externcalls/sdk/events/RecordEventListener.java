package ru.ok.android.externcalls.sdk.events;

import androidx.annotation.Nullable;

import ru.ok.android.externcalls.sdk.ConversationParticipant;

/**
 * Every callback has an empty default body, so implementers override only the events they care
 * about.
 */
public interface RecordEventListener {

    /**
     * Called when record is started
     */
    default void onRecordStarted() {
    }

    /**
     * Called when record is stopped
     * @param recorder - participant related to the stop, may be null
     */
    default void onRecordStopped(@Nullable ConversationParticipant recorder) {
    }

    /**
     * Called when record has some errors
     * @param errorCode - error description, may be null
     */
    default void onRecordError(@Nullable String errorCode) {

    }
    /**
     * No arguments are passed, so listeners must query the changed record data themselves.
     */
    default void onRecordDataChanged() {

    }
}
