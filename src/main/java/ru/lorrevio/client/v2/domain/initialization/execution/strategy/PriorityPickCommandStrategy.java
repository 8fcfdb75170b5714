/*
 * Scans the whole list and replaces the current pick only when its priority isLowerThan the next
 * command's. The first command therefore stays chosen until a later one outranks it.
 */
package ru.lorrevio.client.v2.domain.initialization.execution.strategy;

import androidx.annotation.Nullable;

import java.util.List;

import ru.lorrevio.client.v2.domain.initialization.command.ICommand;

public class PriorityPickCommandStrategy extends BasePickCommandStrategy {

    @Override
    @Nullable
    public ICommand findNext(List<ICommand> in) {
        ICommand result = null;
        for (ICommand command : in) {
            // The first element seeds the result and is compared with itself.
            if (result == null) {
                result = command;
            }
            if (result.getInfo().getPriority().isLowerThan(command.getInfo().getPriority())) {
                result = command;
            }
        }
        
        return result;
    }

}
