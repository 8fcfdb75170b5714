/*
 * Supplies NetworkLiveData objects through Dagger's Factory interface. get() resolves an Android
 * Context from the stored provider and passes it to newInstance, which calls the constructor. No
 * scope is recorded, so each get() builds a new object.
 */
package ru.lorrevio.client.v3.domain.interactors.networkconnection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkLiveData_Factory implements Factory<NetworkLiveData> {
  public final Provider<Context> contextProvider;

  public NetworkLiveData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkLiveData get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkLiveData_Factory create(Provider<Context> contextProvider) {
    // Each call wraps the given provider in a separate new factory.
    return new NetworkLiveData_Factory(contextProvider);
  }

  public static NetworkLiveData newInstance(Context context) {
    return new NetworkLiveData(context);
  }
}
