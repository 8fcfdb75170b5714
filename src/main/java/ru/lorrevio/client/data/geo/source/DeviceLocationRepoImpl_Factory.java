/*
 * Creates DeviceLocationRepoImpl instances for Dagger from a location updater, an app settings
 * gateway and an Api6 client. get() resolves the three providers in constructor order and passes
 * the results to newInstance, which calls the constructor directly. create only stores the
 * providers and resolves nothing until get() runs.
 */
package ru.lorrevio.client.data.geo.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.interactors.location.source.ILocationUpdater;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceLocationRepoImpl_Factory implements Factory<DeviceLocationRepoImpl> {
    public final Provider<ILocationUpdater> locationUpdaterProvider;

    public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

    public final Provider<Api6> apiProvider;

    public DeviceLocationRepoImpl_Factory(Provider<ILocationUpdater> locationUpdaterProvider,
            Provider<IAppSettingsGateway> appSettingsGatewayProvider, Provider<Api6> apiProvider) {
        this.locationUpdaterProvider = locationUpdaterProvider;
        this.appSettingsGatewayProvider = appSettingsGatewayProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public DeviceLocationRepoImpl get() {
        // Each call asks every provider again and constructs a fresh object. The singleton scope
        // recorded above is not enforced in this method.
        return newInstance(locationUpdaterProvider.get(), appSettingsGatewayProvider.get(), apiProvider.get());
    }

    public static DeviceLocationRepoImpl_Factory create(
            Provider<ILocationUpdater> locationUpdaterProvider,
            Provider<IAppSettingsGateway> appSettingsGatewayProvider, Provider<Api6> apiProvider) {
        return new DeviceLocationRepoImpl_Factory(locationUpdaterProvider, appSettingsGatewayProvider, apiProvider);
    }

    public static DeviceLocationRepoImpl newInstance(ILocationUpdater locationUpdater,
            IAppSettingsGateway appSettingsGateway, Api6 api) {
        return new DeviceLocationRepoImpl(locationUpdater, appSettingsGateway, api);
    }
}
