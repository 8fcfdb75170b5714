/*
 * Builds OkAccessTokenLiveData for Dagger from the Android Application object. get() resolves the
 * stored provider and calls newInstance, and it keeps no instance between calls.
 */
package ru.lorrevio.client.repository_module.auth;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OkAccessTokenLiveData_Factory implements Factory<OkAccessTokenLiveData> {
  public final Provider<Application> applicationProvider;

  public OkAccessTokenLiveData_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkAccessTokenLiveData get() {
    // The Application provider is asked on every call, and a null provider fails here rather than
    // in the constructor.
    return newInstance(applicationProvider.get());
  }

  public static OkAccessTokenLiveData_Factory create(Provider<Application> applicationProvider) {
    return new OkAccessTokenLiveData_Factory(applicationProvider);
  }

  public static OkAccessTokenLiveData newInstance(Application application) {
    return new OkAccessTokenLiveData(application);
  }
}
