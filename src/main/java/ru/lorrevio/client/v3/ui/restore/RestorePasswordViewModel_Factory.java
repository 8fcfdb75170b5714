/*
 * Builds RestorePasswordViewModel objects from an Api6 and a PhoneNumberUtil. The factory holds
 * one provider for each, and get() fetches both and passes them to newInstance, which calls the
 * constructor. create is a static shortcut for the constructor, and newInstance builds a view
 * model from ready objects without providers.
 */
package ru.lorrevio.client.v3.ui.restore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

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
public final class RestorePasswordViewModel_Factory implements Factory<RestorePasswordViewModel> {
  public final Provider<Api6> apiProvider;

  public final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public RestorePasswordViewModel_Factory(Provider<Api6> apiProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.apiProvider = apiProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public RestorePasswordViewModel get() {
    // The Api6 is fetched before the PhoneNumberUtil, matching the constructor's argument order,
    // and each get() yields a new view model.
    return newInstance(apiProvider.get(), phoneNumberUtilProvider.get());
  }

  public static RestorePasswordViewModel_Factory create(Provider<Api6> apiProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new RestorePasswordViewModel_Factory(apiProvider, phoneNumberUtilProvider);
  }

  public static RestorePasswordViewModel newInstance(Api6 api,
      PhoneNumberUtil phoneNumberUtil) {
    return new RestorePasswordViewModel(api, phoneNumberUtil);
  }
}
