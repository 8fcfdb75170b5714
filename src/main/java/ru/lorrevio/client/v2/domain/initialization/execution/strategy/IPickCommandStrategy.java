package ru.lorrevio.client.v2.domain.initialization.execution.strategy;

import java.util.List;

import ru.lorrevio.client.v2.domain.initialization.command.ICommand;

public interface IPickCommandStrategy {
    
    /**
     * Выбирает следующую команду {@link ICommand} из списка
     */
    ICommand pickNext(List<ICommand> in);
}
