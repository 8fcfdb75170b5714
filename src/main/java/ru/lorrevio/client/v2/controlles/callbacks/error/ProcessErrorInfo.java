package ru.lorrevio.client.v2.controlles.callbacks.error;

/**
 * Holds three flags describing how a failed process should be handled. The fields are public and
 * mutable, so the getters below are not the only way to read or change them.
 */
public class ProcessErrorInfo {
    public boolean isErrorResolvable;
    public boolean isErrorLocked;
    public boolean isErrorVisible;


    public boolean isErrorVisible() {
        return isErrorVisible;
    }

    public boolean isErrorLocked() {
        return isErrorLocked;
    }

    public boolean isErrorResolvable() {
        return isErrorResolvable;
    }

    /**
     * The failed call waits for the error to be resolved: a resolvable error, or one whose type is
     * already locked by another response that is resolving it.
     */
    public boolean shouldQueueCalls() {
        return isErrorResolvable || isErrorLocked;
    }

    /**
     * Another response already locked this error type and resolves it.
     */
    public boolean isHandled() {
        return isErrorLocked;
    }

    /**
     * Argument order is resolvable, locked, visible. All three are booleans, so swapping two at a
     * call site compiles without error and silently changes behaviour.
     */
    public ProcessErrorInfo(boolean resolvable, boolean locked, boolean visible) {
        isErrorResolvable = resolvable;
        this.isErrorLocked = locked;
        isErrorVisible = visible;
    }

    /**
     * The text lists the resolvable and locked flags only; the visible flag does not appear in it.
     */
    @Override
    public String toString() {
        return "ProcessErrorInfo:\n\tmIsErrorResolvable=" + isErrorResolvable + "\n\tmIsErrorLocked=" + isErrorLocked;
    }
}
