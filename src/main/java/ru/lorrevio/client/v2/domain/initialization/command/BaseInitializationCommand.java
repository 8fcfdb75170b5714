package ru.lorrevio.client.v2.domain.initialization.command;

import androidx.annotation.Nullable;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.domain.initialization.command.info.BaseCommandInfo;
import ru.lorrevio.client.v2.domain.initialization.command.info.ICommandInfo;
import ru.lorrevio.client.v2.domain.initialization.command.info.Priority;

/**
 * Base class for all commands
 */
public abstract class BaseInitializationCommand implements ICommand {

    /**
     * Command name, the simple name of the class
     */
    public String getCommandName() {
        return getClass().getSimpleName();
    }

    /**
     * This runs during field initialisation and calls the virtual getCommandName, so the runtime
     * subclass name is captured even before the subclass constructor has run.
     */
    public ICommandInfo info = new BaseCommandInfo(getCommandName(), Priority.NORMAL);

    /**
     * Null when execute was called without a callback. In that case results are only logged.
     */
    @Nullable
    public OnCommandExecuteCallback callback;


    /**
     * This method responds to {@link #execute(OnCommandExecuteCallback)} method
     * It triggers when command was called
     * should be implemented
     */
    public abstract void onExecute();


    /**
     * Reports error to callback
     */
    public void reportError(final String errorMessage) {
        logError("Command execution error: " +errorMessage);
        // The field is copied to a local so the null check and the call use the same reference.
        final OnCommandExecuteCallback callback = this.callback;
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }


    /**
     * Reports success to callback
     */
    public void notifyFinish() {
        final OnCommandExecuteCallback callback = this.callback;
        if (callback != null) {
            callback.onFinish();
        }
    }


    /**
     * It's useful for debugging to search the true command
     */
    public void logError(final String message){
        LogHelper.logDebug(getCommandName(), message);
    }


    /**
     * It's useful for debugging to search the true command
     */
    public void logInfo(final String message){
        LogHelper.logVerbose(getCommandName(), message);
    }

    @Override
    public ICommandInfo getInfo() {
        return info;
    }

    @Override
    public final void execute(final @Nullable OnCommandExecuteCallback callback) {
        // The callback is stored before onExecute, so a subclass can report synchronously from
        // inside onExecute. A later execute replaces it.
        this.callback = callback;
        onExecute();
    }
}
