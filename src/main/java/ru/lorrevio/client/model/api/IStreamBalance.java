/*
 * Serializable contract for a stream balance, read as a float.
 */
package ru.lorrevio.client.model.api;

import java.io.Serializable;

public interface IStreamBalance extends Serializable {
    float getBalance();
}
