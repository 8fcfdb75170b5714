package ru.lorrevio.client.v2.network.api.comet.request;

/**
 * All requests for the Sockets backend must implement this interface.
 */
public interface ISocketsRequest {
}
