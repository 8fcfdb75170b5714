/*
 * Supplies NetworkAutoCheckConnectionLiveData objects through Dagger's Factory interface. get()
 * resolves an Android Context from the stored provider and hands it to newInstance, which calls
 * the constructor. The scope annotation is empty, so nothing in this class caches the result.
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
public final class NetworkAutoCheckConnectionLiveData_Factory implements Factory<NetworkAutoCheckConnectionLiveData> {
  public final Provider<Context> contextProvider;

  public NetworkAutoCheckConnectionLiveData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkAutoCheckConnectionLiveData get() {
    // Which Context arrives depends on the provider passed in; this factory does not choose it. A
    // fresh object is built on every call.
    return newInstance(contextProvider.get());
  }

  public static NetworkAutoCheckConnectionLiveData_Factory create(
      Provider<Context> contextProvider) {
    return new NetworkAutoCheckConnectionLiveData_Factory(contextProvider);
  }

  public static NetworkAutoCheckConnectionLiveData newInstance(Context context) {
    return new NetworkAutoCheckConnectionLiveData(context);
  }
}
