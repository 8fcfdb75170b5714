/*
 * Holds an identifier and a mutable priority for a command, either supplied by the caller or
 * defaulted to NORMAL with an id taken from the class name.
 */
package ru.lorrevio.client.v2.domain.initialization.command.info;

import androidx.annotation.NonNull;

public class BaseCommandInfo implements ICommandInfo {

    public final String mId;

    public Priority mPriority;

    public BaseCommandInfo(@NonNull String id, @NonNull Priority priority) {
        mId = id;
        mPriority = priority;
    }

    public BaseCommandInfo() {
        // getClass() gives the runtime class, so a subclass built through this constructor gets
        // its own simple name as the id.
        mId = this.getClass().getSimpleName();
        mPriority = Priority.NORMAL;
    }

    @NonNull
    @Override
    public Priority getPriority() {
        return mPriority;
    }

    @Override
    public String toString() {
        return "BaseCommandInfo{" +
                "mId='" + mId + '\'' +
                ", mPriority=" + mPriority +
                '}';
    }
}
