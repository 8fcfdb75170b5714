/*
 * Exposes a single flag telling whether something is considered suspicious.
 */
package ru.lorrevio.client.model.api

public interface ISuspiciousness {
    public val isSuspicious: Boolean
}
