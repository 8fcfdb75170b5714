/*
 * Contract for a reply that reports whether this one setting is enabled.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IEroticPhotosEnabled {
    boolean isEnabled();
}
