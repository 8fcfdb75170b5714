package ru.lorrevio.client.v2.domain.initialization.execution;

import java.util.List;

import ru.lorrevio.client.v2.domain.initialization.command.ICommand;

public interface ICommandExecutor {
    
    /**
     * Добавить команду в очередь на выполнение
     */
    void addCommands(List<ICommand> commands);
    
    /**
     * Вывести список из текущей очереди команд
     */
    void dumpQueue();
    
    /**
     * Проверка текущего статуса
     * @return если исполнение команд уже выпоняется, то вернет true.
     */
    boolean isBusy();
    
    /**
     * Начинает выполнение всех команд добавленных для исполнения 
     * с помощью метода {@link ICommandExecutor#addCommands(List)}
     */
    void execute();
    
    public interface OnCommandExecuteListener {
        /**
         * Вызывается когда команда выполнена
         * @param success true - команда выполнена успешно, false, если завершена с ошибкой
         */
        void onCommandExecuted(ICommand executedCommand, boolean success);
        
        /**
         * Вызывается когда все команды выполнены
         */
        void onAllCommandsExecuted();
    }
}
