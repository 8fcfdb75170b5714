/*
 * Builds VerificationPhoneCodeViewModel instances from two providers, an Api6 and a
 * VerificationController. create() only stores them. Each get() asks both for a value and passes
 * them, in that order, to newInstance, which calls the constructor.
 */
package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.VerificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationPhoneCodeViewModel_Factory implements Factory<VerificationPhoneCodeViewModel> {
  public final Provider<Api6> apiProvider;

  public final Provider<VerificationController> controllerProvider;

  public VerificationPhoneCodeViewModel_Factory(Provider<Api6> apiProvider,
      Provider<VerificationController> controllerProvider) {
    this.apiProvider = apiProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationPhoneCodeViewModel get() {
    // Api6 is requested before the controller. A new view model is returned on every call, while
    // the two dependencies are shared or fresh according to their own bindings.
    return newInstance(apiProvider.get(), controllerProvider.get());
  }

  public static VerificationPhoneCodeViewModel_Factory create(Provider<Api6> apiProvider,
      Provider<VerificationController> controllerProvider) {
    return new VerificationPhoneCodeViewModel_Factory(apiProvider, controllerProvider);
  }

  public static VerificationPhoneCodeViewModel newInstance(Api6 api,
      VerificationController controller) {
    return new VerificationPhoneCodeViewModel(api, controller);
  }
}
