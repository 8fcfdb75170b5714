/*
 * Contract for a payload that supplies the list of advertising providers.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.v2.domain.social.advertising.AdProvider;

public interface IAdvProviders {
    List<AdProvider> getProviders();
}
