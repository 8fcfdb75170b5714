/*
 * Builds CallStateViewModel instances from three providers fixed at construction: a call
 * interactor, the profile repository and a call controller. get() takes one value from each
 * provider and forwards them to newInstance, which calls the view model constructor. create is a
 * static way to build this factory from the same three providers.
 */
package ru.lorrevio.client.v3.ui.call.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.ICallInteractor;
import ru.lorrevio.client.core_module.profile.ProfileRepository;
import ru.lorrevio.client.v3.domain.controller.CallController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallStateViewModel_Factory implements Factory<CallStateViewModel> {
  public final Provider<ICallInteractor> callInteractorProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<CallController> callControllerProvider;

  public CallStateViewModel_Factory(Provider<ICallInteractor> callInteractorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CallController> callControllerProvider) {
    this.callInteractorProvider = callInteractorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.callControllerProvider = callControllerProvider;
  }

  /**
   * Every call builds a separate CallStateViewModel and queries each provider once, in the
   * constructor's parameter order: interactor, repository, controller.
   */
  @Override
  public CallStateViewModel get() {
    return newInstance(callInteractorProvider.get(), profileRepositoryProvider.get(), callControllerProvider.get());
  }

  /**
   * Only wraps the given providers; no provider is asked for a value until get() is called.
   */
  public static CallStateViewModel_Factory create(Provider<ICallInteractor> callInteractorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CallController> callControllerProvider) {
    return new CallStateViewModel_Factory(callInteractorProvider, profileRepositoryProvider, callControllerProvider);
  }

  /**
   * Skips the providers and passes the three ready values straight to the CallStateViewModel
   * constructor.
   */
  public static CallStateViewModel newInstance(ICallInteractor callInteractor,
      ProfileRepository profileRepository, CallController callController) {
    return new CallStateViewModel(callInteractor, profileRepository, callController);
  }
}
