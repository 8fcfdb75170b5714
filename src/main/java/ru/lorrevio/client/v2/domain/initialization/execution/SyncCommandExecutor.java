/*
 * Runs queued commands one at a time. execute marks the executor running and calls executeNext,
 * which takes a command through the pick strategy, runs it and waits for its callback. onError or
 * onFinish report to the listener and call executeNext again, so the chain goes on until the queue
 * is empty. At that point the listener hears onAllCommandsExecuted and running is cleared.
 * Commands added during a run join the same queue and are picked by the same chain. Without
 * setPickStrategy, commands are taken in insertion order.
 */
package ru.lorrevio.client.v2.domain.initialization.execution;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.domain.initialization.command.ICommand;
import ru.lorrevio.client.v2.domain.initialization.execution.strategy.IPickCommandStrategy;
import ru.lorrevio.client.v2.domain.initialization.execution.strategy.SequentialPickCommandStrategy;

/**
 * Управляет выполнением команд из списка. 
 * Поочередно берёт из списка и выполняет до тех пор,
 * пока список команд не опустеет.
 */
public class SyncCommandExecutor implements ICommandExecutor {
    /**
     * The pick strategy removes each command it picks from this list, so the queue shrinks as
     * commands start.
     */
    public List<ICommand> queue = new ArrayList<>();
    /**
     * True from execute until executeNext finds the queue empty; isBusy reports this flag.
     */
    public boolean running;
    public IPickCommandStrategy pickStrategy = new SequentialPickCommandStrategy();
    public OnCommandExecuteListener listener;

    @Override
    public void addCommands(List<ICommand> commands) {
        if (commands == null || commands.isEmpty()) {
            logInfo("Could not add empty commands list");
            return;
        }
        for (ICommand command : commands) {
            addCommand(command);
        }
    }

    public void addCommand(ICommand command) {
        // Null entries are skipped, so a list of [a, null, b] queues two commands.
        if (command != null) {
            logInfo("Adding command " + command.getInfo());
            queue.add(command);
        }
    }

    @Override
    public void dumpQueue() {
        StringBuilder sb = new StringBuilder("There is " + queue.size() + " commands in queue: ");
        for (ICommand command : queue) {
            sb.append(command.toString() + "; ");
        }
        logInfo(sb.toString());
    }

    public String getLogTag() {
        return this.getClass().getSimpleName();
    }
    
    @Override
    synchronized public void execute() {
        // A second execute call during a run returns here; the running chain already reaches any
        // commands added since.
        if (running) {
            logInfo("Can not start execution because it was started already");
            return;
        }
        if (pickStrategy == null) {
            logInfo("Can not start execution because it was not set pick command strategy");
            return;
        }
        
        logInfo("Start commands execution...");

        running = true;

        executeNext();
    }

    public final void notifyListener(ICommand executedCommand, boolean success) {
        if (listener != null) {
            listener.onCommandExecuted(executedCommand, success);
        }
    }

    public void onCommandFailed(final ICommand command) {
        logInfo("Command " + command.getInfo() + " executing fail!");
        notifyListener(command, false);
        executeNext();
    }

    public void onCommandSucceeded(final ICommand command) {
        logInfo("Command " + command.getInfo() + " executing success!");
        notifyListener(command, true);
        executeNext();
    }

    /**
     * Выполняет следующую команду {@link ICommand} по стратегии {@link IPickCommandStrategy}.
     * 
     * Если нет команд в очереди, то вызывается событие 
     * {@link OnCommandExecuteListener#onAllCommandsExecuted()}.
     */
    public void executeNext() {
        // Calling execute with nothing queued also lands here: the listener hears
        // onAllCommandsExecuted at once, and running is then reset.
        if (queue.isEmpty()) {
            logInfo("All commands executed");
            if (listener != null) {
                listener.onAllCommandsExecuted();
            }
        }

        if (!running || queue.isEmpty()) {
            logInfo("Execution finished");
            running = false;
            return;
        }

        // pickNext removes the chosen command from the queue before it runs.
        final ICommand command = pickStrategy.pickNext(queue);
        if (command == null) {
            return;
        }
        logInfo("Executing command: " + command.getInfo());
        // If a command calls back synchronously inside execute, executeNext recurses, so the next
        // command starts before this call returns.
        command.execute(new ICommand.OnCommandExecuteCallback() {

            @Override
            public void onError(String message) {
                onCommandFailed(command);
            }

            @Override
            public void onFinish() {
                onCommandSucceeded(command);
            }
        });
    }

    @Override
    public boolean isBusy() {
        return running;
    }
    
    /**
     * Устанавливает <code>listener</code> для получения уведомлений 
     * о выполнении команд.
     */
    public void setListener(@Nullable OnCommandExecuteListener listener) {
        this.listener = listener;
    }

    /**
     * Устанавливает стратегию выбора следующей команды {@link ICommand}
     */
    public void setPickStrategy(@NonNull IPickCommandStrategy strategy) {
        this.pickStrategy = strategy;
    }
    
    public final void logInfo(String info) {
        LogHelper.logVerbose(getLogTag(), info);
    }
}
