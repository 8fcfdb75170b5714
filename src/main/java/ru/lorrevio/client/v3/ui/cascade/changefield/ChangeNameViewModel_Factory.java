/*
 * Builds ChangeNameViewModel objects from a profile-edit controller, an EdnaRepository and an
 * account gateway. The providers are fixed at construction, either through the constructor or
 * through create. get() resolves all three on every call and hands them to newInstance, which
 * calls the view model constructor.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.edna.EdnaRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.ProfileEditController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeNameViewModel_Factory implements Factory<ChangeNameViewModel> {
  public final Provider<ProfileEditController> profileEditControllerProvider;

  public final Provider<EdnaRepository> ednaRepositoryProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public ChangeNameViewModel_Factory(
      Provider<ProfileEditController> profileEditControllerProvider,
      Provider<EdnaRepository> ednaRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.profileEditControllerProvider = profileEditControllerProvider;
    this.ednaRepositoryProvider = ednaRepositoryProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public ChangeNameViewModel get() {
    // Resolves the providers in argument order: controller, then repository, then gateway. Nothing
    // is cached here, so each call yields a new view model.
    return newInstance(profileEditControllerProvider.get(), ednaRepositoryProvider.get(), accountGatewayProvider.get());
  }

  public static ChangeNameViewModel_Factory create(
      Provider<ProfileEditController> profileEditControllerProvider,
      Provider<EdnaRepository> ednaRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new ChangeNameViewModel_Factory(profileEditControllerProvider, ednaRepositoryProvider, accountGatewayProvider);
  }

  /**
   * Constructs directly from ready values and skips the providers entirely.
   */
  public static ChangeNameViewModel newInstance(ProfileEditController profileEditController,
      EdnaRepository ednaRepository, IAccountGateway accountGateway) {
    return new ChangeNameViewModel(profileEditController, ednaRepository, accountGateway);
  }
}
