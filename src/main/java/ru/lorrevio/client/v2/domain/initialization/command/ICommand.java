/*
 * Contract for a startup command: getInfo describes it, and execute runs it and reports through an
 * optional callback offering onError with a message or onFinish.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import androidx.annotation.Nullable;

import ru.lorrevio.client.v2.domain.initialization.command.info.ICommandInfo;

public interface ICommand {


    /**
     * Command may override it
     */
    ICommandInfo getInfo();


    void execute(@Nullable OnCommandExecuteCallback callback);


    interface OnCommandExecuteCallback {
        void onError(final String errorMessage);

        void onFinish();
    }
}
