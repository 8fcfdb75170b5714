/*
 * Dagger factory that builds a MambaNetworkCallsManager from two API clients and a provider for
 * the counter client. create wraps the three providers, and each get() resolves Api6 and Api5
 * right away. The TnsCounterClient provider is handed over unresolved, so the manager decides when
 * to obtain that client.
 */
package ru.lorrevio.client.v2.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api5;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v2.network.api.retrofit.client.TnsCounterClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MambaNetworkCallsManager_Factory implements Factory<MambaNetworkCallsManager> {
    // Held so that each get() call can resolve a fresh dependency.
    public final Provider<Api6> api6Provider;

    public final Provider<Api5> api5Provider;

    public final Provider<TnsCounterClient> tnsCounterClientProvider;

    public MambaNetworkCallsManager_Factory(Provider<Api6> api6Provider,
                                            Provider<Api5> api5Provider,
                                            Provider<TnsCounterClient> tnsCounterClientProvider) {
        this.api6Provider = api6Provider;
        this.api5Provider = api5Provider;
        this.tnsCounterClientProvider = tnsCounterClientProvider;
    }

    @Override
    public MambaNetworkCallsManager get() {
        // Builds a new manager on every call; the Singleton scope is only metadata here, and any
        // caching happens outside this factory.
        return newInstance(api6Provider.get(), api5Provider.get(), tnsCounterClientProvider);
    }

    // Takes the providers without resolving them, so building the factory creates no API clients.
    public static MambaNetworkCallsManager_Factory create(Provider<Api6> api6Provider,
                                                          Provider<Api5> api5Provider,
                                                          Provider<TnsCounterClient> tnsCounterClientProvider) {
        return new MambaNetworkCallsManager_Factory(api6Provider, api5Provider, tnsCounterClientProvider);
    }

    // Lets callers build the manager directly with ready instances, bypassing the providers.
    public static MambaNetworkCallsManager newInstance(Api6 api6, Api5 api5,
            javax.inject.Provider<TnsCounterClient> tnsCounterClient) {
        return new MambaNetworkCallsManager(api6, api5, tnsCounterClient);
    }
}
