/*
 * Builds RestorePasswordPhoneCodeViewModel objects from an Api6. get() asks apiProvider for an
 * Api6 and passes it to newInstance, which calls the constructor. create wraps a provider in a new
 * factory, and newInstance skips providers entirely.
 */
package ru.lorrevio.client.v3.ui.restore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestorePasswordPhoneCodeViewModel_Factory implements Factory<RestorePasswordPhoneCodeViewModel> {
  public final Provider<Api6> apiProvider;

  public RestorePasswordPhoneCodeViewModel_Factory(Provider<Api6> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RestorePasswordPhoneCodeViewModel get() {
    // Each get() makes a new view model, even when the provider hands back the same Api6 every
    // time.
    return newInstance(apiProvider.get());
  }

  public static RestorePasswordPhoneCodeViewModel_Factory create(Provider<Api6> apiProvider) {
    return new RestorePasswordPhoneCodeViewModel_Factory(apiProvider);
  }

  public static RestorePasswordPhoneCodeViewModel newInstance(Api6 api) {
    return new RestorePasswordPhoneCodeViewModel(api);
  }
}
