/*
 * Contract for content carrying a StreamStatus, as StreamContentStatus implements.
 */
package ru.lorrevio.client.model.api;

public interface IStreamStatus {
    StreamStatus getStatus();
}
