/*
 * Contract for command metadata that always exposes a non-null priority.
 */
package ru.lorrevio.client.v2.domain.initialization.command.info;

import androidx.annotation.NonNull;

public interface ICommandInfo {
    @NonNull Priority getPriority();
}
