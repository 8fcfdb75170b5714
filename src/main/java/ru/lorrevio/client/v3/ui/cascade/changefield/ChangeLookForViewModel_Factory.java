/*
 * Builds ChangeLookForViewModel objects from three providers: a profile edit controller, an
 * AntiGayInteractor and an account gateway. get() reads each provider and passes the values to
 * newInstance, which calls the constructor. create wraps the providers in a new factory.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.ProfileEditController;
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ChangeLookForViewModel_Factory implements Factory<ChangeLookForViewModel> {
  /**
   * All three provider fields are final and fixed when the factory is constructed.
   */
  public final Provider<ProfileEditController> profileEditControllerProvider;

  public final Provider<AntiGayInteractor> antiGayInteractorProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public ChangeLookForViewModel_Factory(Provider<ProfileEditController> profileEditControllerProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.profileEditControllerProvider = profileEditControllerProvider;
    this.antiGayInteractorProvider = antiGayInteractorProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public ChangeLookForViewModel get() {
    // A new view model is built on every call, from whatever the three providers return at that
    // moment.
    return newInstance(profileEditControllerProvider.get(), antiGayInteractorProvider.get(), accountGatewayProvider.get());
  }

  /**
   * Only stores the providers; none of them is read here.
   */
  public static ChangeLookForViewModel_Factory create(
      Provider<ProfileEditController> profileEditControllerProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new ChangeLookForViewModel_Factory(profileEditControllerProvider, antiGayInteractorProvider, accountGatewayProvider);
  }

  /**
   * The argument order matches the constructor: profile edit controller, then the interactor, then
   * the account gateway.
   */
  public static ChangeLookForViewModel newInstance(ProfileEditController profileEditController,
      AntiGayInteractor antiGayInteractor, IAccountGateway accountGateway) {
    return new ChangeLookForViewModel(profileEditController, antiGayInteractor, accountGateway);
  }
}
