/*
 * Template for pick strategies. pickNext returns null for a null or empty list; otherwise it asks
 * the subclass's findNext for a command, removes that command from the given list and returns it.
 * The caller's list is changed in place, so each picked command leaves the executor queue.
 */
package ru.lorrevio.client.v2.domain.initialization.execution.strategy;

import androidx.annotation.Nullable;

import java.util.List;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.domain.initialization.command.ICommand;

public abstract class BasePickCommandStrategy implements IPickCommandStrategy {

    /**
     * Ищет следующую команду
     */
    @Nullable
    public abstract ICommand findNext(List<ICommand> in);

    public String getLogTag() {
        return this.getClass().getSimpleName();
    }

    public void removeCommand(List<ICommand> in, ICommand command) {
        // List.remove(Object) drops only the first element equal to the command.
        in.remove(command);
    }

    @Nullable
    @Override
    public final ICommand pickNext(List<ICommand> in) {
        logInfo("Start searching for the next command...");
        if (in == null || in.isEmpty()) {
            logInfo("There is nothing to search because commands list is empty");
            return null;
        }

        ICommand result = findNext(in);
        if (result == null) {
            logInfo("Next command was not found!");
            return null;
        }
        removeCommand(in, result);

        logInfo("Next command is " + result.getInfo());
        return result;
    }

    public final void logInfo(String info) {
        LogHelper.logVerbose(getLogTag(), info);
    }
}
