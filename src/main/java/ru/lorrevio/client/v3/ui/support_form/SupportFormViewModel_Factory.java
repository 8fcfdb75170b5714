/*
 * Supplies SupportFormViewModel objects to Dagger from three stored Providers: the support
 * controller, the profile repository and the account gateway. get() resolves each provider and
 * forwards the values to newInstance, which calls the view model constructor, so each request
 * yields a new view model.
 */
package ru.lorrevio.client.v3.ui.support_form;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.profile.ProfileRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.SupportController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportFormViewModel_Factory implements Factory<SupportFormViewModel> {
  public final Provider<SupportController> supportControllerProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get() is called.
   */
  public SupportFormViewModel_Factory(Provider<SupportController> supportControllerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.supportControllerProvider = supportControllerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public SupportFormViewModel get() {
    // The arguments resolve left to right, so if the profile repository provider throws, the
    // account gateway provider is never called and no view model is built.
    return newInstance(supportControllerProvider.get(), profileRepositoryProvider.get(), accountGatewayProvider.get());
  }

  public static SupportFormViewModel_Factory create(
      Provider<SupportController> supportControllerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new SupportFormViewModel_Factory(supportControllerProvider, profileRepositoryProvider, accountGatewayProvider);
  }

  /**
   * This method lets callers that already hold the three dependencies construct the view model
   * without going through the providers.
   */
  public static SupportFormViewModel newInstance(SupportController supportController,
      ProfileRepository profileRepository, IAccountGateway accountGateway) {
    return new SupportFormViewModel(supportController, profileRepository, accountGateway);
  }
}
