/*
 * Makes ForgotPasswordViewModel objects from an Api6 client and the Android Resources. get() asks
 * the api provider first and the resources provider second, then hands both values to newInstance,
 * which calls the constructor. Nothing is cached, so each call builds a new view model.
 */
package ru.lorrevio.client.v3.ui.settings.forgot_password;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  public final Provider<Api6> apiProvider;

  public final Provider<Resources> resourcesProvider;

  public ForgotPasswordViewModel_Factory(Provider<Api6> apiProvider,
      Provider<Resources> resourcesProvider) {
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(apiProvider.get(), resourcesProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<Api6> apiProvider,
      Provider<Resources> resourcesProvider) {
    return new ForgotPasswordViewModel_Factory(apiProvider, resourcesProvider);
  }

  /**
   * Takes the api before the resources, matching the constructor; usable directly when both values
   * are already at hand.
   */
  public static ForgotPasswordViewModel newInstance(Api6 api, Resources resources) {
    return new ForgotPasswordViewModel(api, resources);
  }
}
