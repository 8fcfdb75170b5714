/*
 * Takes the first command; pickNext calls findNext only on a non-empty list, so index 0 exists,
 * and commands run in insertion order.
 */
package ru.lorrevio.client.v2.domain.initialization.execution.strategy;

import androidx.annotation.Nullable;

import java.util.List;

import ru.lorrevio.client.v2.domain.initialization.command.ICommand;

public class SequentialPickCommandStrategy extends BasePickCommandStrategy {
    
    @Override
    @Nullable
    public ICommand findNext(List<ICommand> in) {
        return in.get(0);
    }
}
