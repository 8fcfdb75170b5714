/*
 * Dagger factory that builds a ComplaintViewModel from four providers: the complaint interactor,
 * the notice repository, the profile repository and the block-permission interactor. The
 * constructor only stores the providers. Each get call then asks every provider for a value at
 * that moment and passes the values, in constructor order, to newInstance. Whether those
 * dependencies are shared between view models depends on how each provider is scoped, not on this
 * class.
 */
package ru.lorrevio.client.v3.ui.complain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.profile.ProfileRepository;
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor;
import ru.lorrevio.client.v3.ui.chat.ComplaintInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComplaintViewModel_Factory implements Factory<ComplaintViewModel> {
  public final Provider<ComplaintInteractor> interactorProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<CanBlockInteractor> canBlockInteractorProvider;

  public ComplaintViewModel_Factory(Provider<ComplaintInteractor> interactorProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.canBlockInteractorProvider = canBlockInteractorProvider;
  }

  @Override
  public ComplaintViewModel get() {
    // Returns a new ComplaintViewModel on every call; the providers are read in the same order as
    // the ViewModel constructor's parameters.
    return newInstance(interactorProvider.get(), uniNoticeRepositoryProvider.get(), profileRepositoryProvider.get(), canBlockInteractorProvider.get());
  }

  /**
   * Unlike the factories without dependencies, this returns a new factory on every call, because
   * each one holds its own providers.
   */
  public static ComplaintViewModel_Factory create(
      Provider<ComplaintInteractor> interactorProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider) {
    return new ComplaintViewModel_Factory(interactorProvider, uniNoticeRepositoryProvider, profileRepositoryProvider, canBlockInteractorProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without going through any
   * provider.
   */
  public static ComplaintViewModel newInstance(ComplaintInteractor interactor,
      UniNoticeRepository uniNoticeRepository, ProfileRepository profileRepository,
      CanBlockInteractor canBlockInteractor) {
    return new ComplaintViewModel(interactor, uniNoticeRepository, profileRepository, canBlockInteractor);
  }
}
