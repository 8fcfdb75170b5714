/*
 * Exposes a single ratio as a double value.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IRatingFeaturedRatio {
    double getRatio();
}
