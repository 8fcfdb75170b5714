/*
 * Common contract for every ad item: it reports its AdType, and the interface is marked immutable
 * for Compose.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

import androidx.compose.runtime.Immutable;

@Immutable
public interface IAd {

    AdType getType();

}
