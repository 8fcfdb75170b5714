/*
 * Builds a NetworkErrorViewModel from three dependency providers: a ConnectivityController, a
 * NetworkAutoCheckConnectionLiveData and a NetworkLiveData. The constructor or create only stores
 * the providers. Each get call reads all three providers at that moment and hands the results to
 * newInstance, which calls the view model constructor.
 */
package ru.lorrevio.client.v3.ui.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.ConnectivityController;
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkAutoCheckConnectionLiveData;
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkLiveData;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkErrorViewModel_Factory implements Factory<NetworkErrorViewModel> {
  /**
   * These final providers are stored once and read only inside get, so building the factory
   * resolves no dependency.
   */
  public final Provider<ConnectivityController> connectivityControllerProvider;

  public final Provider<NetworkAutoCheckConnectionLiveData> autoCheckConnectionLiveDataProvider;

  public final Provider<NetworkLiveData> networkLiveDataProvider;

  public NetworkErrorViewModel_Factory(
      Provider<ConnectivityController> connectivityControllerProvider,
      Provider<NetworkAutoCheckConnectionLiveData> autoCheckConnectionLiveDataProvider,
      Provider<NetworkLiveData> networkLiveDataProvider) {
    this.connectivityControllerProvider = connectivityControllerProvider;
    this.autoCheckConnectionLiveDataProvider = autoCheckConnectionLiveDataProvider;
    this.networkLiveDataProvider = networkLiveDataProvider;
  }

  @Override
  public NetworkErrorViewModel get() {
    // The providers are read left to right in constructor-argument order. Because newInstance
    // always uses new, two get calls yield two distinct view model objects, even when the
    // providers return the same dependencies.
    return newInstance(connectivityControllerProvider.get(), autoCheckConnectionLiveDataProvider.get(), networkLiveDataProvider.get());
  }

  /**
   * Static counterpart of the constructor with no caching, so each create call returns a new
   * factory.
   */
  public static NetworkErrorViewModel_Factory create(
      Provider<ConnectivityController> connectivityControllerProvider,
      Provider<NetworkAutoCheckConnectionLiveData> autoCheckConnectionLiveDataProvider,
      Provider<NetworkLiveData> networkLiveDataProvider) {
    return new NetworkErrorViewModel_Factory(connectivityControllerProvider, autoCheckConnectionLiveDataProvider, networkLiveDataProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build the view model without any
   * Provider.
   */
  public static NetworkErrorViewModel newInstance(ConnectivityController connectivityController,
      NetworkAutoCheckConnectionLiveData autoCheckConnectionLiveData,
      NetworkLiveData networkLiveData) {
    return new NetworkErrorViewModel(connectivityController, autoCheckConnectionLiveData, networkLiveData);
  }
}
