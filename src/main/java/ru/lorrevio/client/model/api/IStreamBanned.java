/*
 * Marker interface with no methods; the implementing type alone carries the meaning.
 */
package ru.lorrevio.client.model.api;

public interface IStreamBanned {
}
