/*
 * Runs the initialization commands for a phase. launchPhase asks the commands provider for the
 * phase's list, adds it to one shared executor and starts that executor unless it is already busy.
 * The executor is built once in initialize with a priority pick strategy. It reports back through
 * executeListener, which counts executed commands and, when the queue empties, fires and clears
 * the pending callback. executedCount and totalCount are shared across phases: totalCount grows
 * with every launched list, while executedCount is reset only by initialize.
 */
package ru.lorrevio.client.v2.domain.initialization.controller;

import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import ru.lorrevio.client.model.coubstat.CoubstatEventSource;
import ru.lorrevio.client.navigation.NavigationStartPoint;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.domain.initialization.command.ICommand;
import ru.lorrevio.client.v2.domain.initialization.command.provider.ICommandsProvider;
import ru.lorrevio.client.v2.domain.initialization.execution.ICommandExecutor;
import ru.lorrevio.client.v2.domain.initialization.execution.SyncCommandExecutor;
import ru.lorrevio.client.v2.domain.initialization.execution.strategy.IPickCommandStrategy;
import ru.lorrevio.client.v2.domain.initialization.execution.strategy.PriorityPickCommandStrategy;

/**
 * Управляет выполнением последовательности команд инициализации
 * с разными настройками при запуске новой сессии или приложения.
 */
public class InitializationController implements IInitializationController {
    
    public static final String TAG = "InitializationController";
    public ICommandExecutor executor;
    
    public ICommandsProvider commandsProvider;
    
    /**
     * executedCount counts listener reports. totalCount sums the sizes of every non-empty list
     * launched: phases of 3 and then 2 commands give 5, so "All commands executed!" is logged from
     * the fifth report on.
     */
    public int executedCount;
    public int totalCount;
    @Nullable
    public Callback callback;

    @Inject
    public InitializationController(ICommandsProvider commandsProvider) {
        this.commandsProvider = commandsProvider;
        initialize();
    }

    @Override
    public void startPhase(int phase) {
        launchPhase(phase, null, null, null);
    }

    @Override
    public void startPhaseWithCallback(int phase, @Nullable Callback callback) {
        launchPhase(phase, null, null, callback);
    }

    /**
     * Создание исполнителя команд
     * 
     * @param pickStrategy стратегия выбора команды
     * @param listener listener, уведомяющий о завершении выполнения команд
     */
    public ICommandExecutor createExecutor(IPickCommandStrategy pickStrategy, ICommandExecutor.OnCommandExecuteListener listener) {
        SyncCommandExecutor result = new SyncCommandExecutor();
        result.setPickStrategy(pickStrategy);
        result.setListener(listener);
        return result;
    }
    
    /**
     * Создание стратегии выбора команды
     */
    public IPickCommandStrategy createPickStrategy() {
        return new PriorityPickCommandStrategy();
    }
    
    public String getLogTag() {
        return this.getClass().getSimpleName();
    }
    
    /**
     * Инициализация контроллера
     */
    public void initialize() {
        logInfo("Start controller initialization...");
        // Java runs field initializers before the constructor body, so executeListener is already
        // set when the constructor calls this method. Overriding createExecutor or
        // createPickStrategy changes what is built here.
        executor = createExecutor(createPickStrategy(), executeListener);
        executedCount = 0;
    }
    
    /**
     * Turns a phase int into a name for logs only; any value without a case, such as 1 or 3, gives
     * "Unknown".
     */
    public final String phaseName(@InitializationPhase int forPhase) {
        switch (forPhase) {
            default:
                    return "Unknown";
            case 5:
                return "APP_FOREGROUND_PHASE";
            case 2:
                return "AUTHORIZED_WARM_PHASE";
            case 4:
                return "LOGIN_SCREEN_PHASE";
            case 6:
                return "AFTER_AUTH_WARM_PHASE";
            case 8:
                return "UNAUTHORIZED_WARM_PHASE";
            case 7:
                return "APP_BACKGROUND_PHASE";
            case 0:
                return "APP_PHASE";
        }
    }
    
    public void onCommandExecuted(ICommand command, boolean success) {
        executedCount++;
        // The check uses >=, so the log repeats for every report after the count reaches the
        // total.
        if (executedCount >= totalCount) {
            logInfo("All commands executed!");
        }
    }
    
    public void startExecution() {
        // When the executor is busy, the new commands stay queued. The SyncCommandExecutor from
        // createExecutor picks them up in its running chain, because executeNext reads the same
        // queue; the dump here only logs what is waiting.
        if (!executor.isBusy()) {
            executor.execute();
        } else {
            logWarning("Can't start because executor is busy...");
            executor.dumpQueue();
        }
    }

    /**
     * Запускает выполнение команд для указанной фазы <code>forPhase</code>.
     * 
     * @param forPhase фаза инициализации для которой выполняются команды
     */
    public final void launchPhase(@InitializationPhase int forPhase, @Nullable NavigationStartPoint point, 
            @Nullable CoubstatEventSource source, @Nullable Callback callback) {
        List<ICommand> commandsList;
        if (point != null) {
            commandsList = commandsProvider.getCommands(forPhase);
        } else {
            commandsList = commandsProvider.getCommands(forPhase);
        }
        // A null or empty list completes at once. The callback is called synchronously and never
        // stored, so this.callback and totalCount stay unchanged.
        if (commandsList == null || commandsList.isEmpty()) {
            logInfo("Could not start empty phase");
            if (callback != null) {
                callback.onComplete();
                return;
            }
            return;
        }
        // Replaces any callback still pending from an earlier phase; only the latest one is fired
        // when the queue empties.
        this.callback = callback;
        totalCount += commandsList.size();

        // Commands are queued before startExecution so that execute finds them in the queue.
        executor.addCommands(commandsList);
        LogHelper.logVerbose(TAG, "Start commands execution for phase ");
        logInfo("Start commands execution for phase '" + phaseName(forPhase) + "'");

        startExecution();
    }

    public final ICommandExecutor.OnCommandExecuteListener executeListener = new ICommandExecutor.OnCommandExecuteListener() {

        @Override
        public void onCommandExecuted(ICommand executedCommand, boolean success) {
            InitializationController.this.onCommandExecuted(executedCommand, success);
        }

        @Override
        public void onAllCommandsExecuted() {
            // The callback is read and cleared before it is called, so it fires at most once. A
            // callback that launches another phase with its own callback keeps that new one.
            Callback cb = callback;
            callback = null;
            if (cb != null) {
                cb.onComplete();
            }
        }
    };
    
    /**
     * Warnings are logged at debug level and info messages at verbose level, both under the
     * runtime class's simple name rather than TAG.
     */
    public void logWarning(String message) {
        LogHelper.logDebug(getLogTag(), message);
    }
    
    public void logInfo(String message) {
        LogHelper.logVerbose(getLogTag(), message);
    }
}
