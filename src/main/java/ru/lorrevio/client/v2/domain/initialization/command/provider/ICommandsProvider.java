/*
 * Contract that supplies the commands for an integer phase; the result may be null when a phase is
 * not handled.
 */
package ru.lorrevio.client.v2.domain.initialization.command.provider;

import androidx.annotation.Nullable;

import java.util.List;

import ru.lorrevio.client.v2.domain.initialization.command.ICommand;

public interface ICommandsProvider {
    @Nullable List<ICommand> getCommands(int phase);
}
