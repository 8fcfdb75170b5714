/*
 * Builds ProfileViewModel instances from nine providers, one for each constructor dependency.
 * Construction only stores the providers. get() resolves all nine and forwards them to
 * newInstance, which calls the view model constructor, so each request makes a new view model.
 * ProfileMapper is injected through a provider in the same way as the repositories and
 * interactors.
 */
package ru.lorrevio.client.v3.mvp.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.encounters.EncountersRepository;
import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.profile.ProfileRepository;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v3.domain.controller.SearchController;
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor;
import ru.lorrevio.client.v3.ui.chat.ComplaintInteractor;
import ru.lorrevio.client.v3.ui.chat.ContactInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Provider fields are final and are assigned once in the constructor, with no null check. A null
   * provider fails only when get() calls it.
   */
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<AccountGateway> accountGatewayProvider;

  public final Provider<ProfileMapper> profileMapperProvider;

  public final Provider<ComplaintInteractor> complaintInteractorProvider;

  public final Provider<EncountersRepository> encountersRepositoryProvider;

  public final Provider<CanBlockInteractor> canBlockInteractorProvider;

  public final Provider<ContactInteractor> contactInteractorProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<SearchController> searchControllerProvider;

  /**
   * Argument order follows the field list. Each parameter has a distinct Provider type, so
   * swapping two of them is a compile error rather than a silent mix-up.
   */
  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AccountGateway> accountGatewayProvider, Provider<ProfileMapper> profileMapperProvider,
      Provider<ComplaintInteractor> complaintInteractorProvider,
      Provider<EncountersRepository> encountersRepositoryProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<SearchController> searchControllerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.complaintInteractorProvider = complaintInteractorProvider;
    this.encountersRepositoryProvider = encountersRepositoryProvider;
    this.canBlockInteractorProvider = canBlockInteractorProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.searchControllerProvider = searchControllerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are called left to right, from the profile repository to the search controller. An
    // exception in one stops the rest, and no view model is returned. Whether the repositories and
    // interactors are shared between view models is decided by their bindings, not here.
    return newInstance(profileRepositoryProvider.get(), accountGatewayProvider.get(), profileMapperProvider.get(), complaintInteractorProvider.get(), encountersRepositoryProvider.get(), canBlockInteractorProvider.get(), contactInteractorProvider.get(), uniNoticeRepositoryProvider.get(), searchControllerProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<ComplaintInteractor> complaintInteractorProvider,
      Provider<EncountersRepository> encountersRepositoryProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<SearchController> searchControllerProvider) {
    // Static form of the constructor, used when wiring the factory. It does no caching, so each
    // call returns a separate factory holding the given providers.
    return new ProfileViewModel_Factory(profileRepositoryProvider, accountGatewayProvider, profileMapperProvider, complaintInteractorProvider, encountersRepositoryProvider, canBlockInteractorProvider, contactInteractorProvider, uniNoticeRepositoryProvider, searchControllerProvider);
  }

  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      AccountGateway accountGateway, ProfileMapper profileMapper,
      ComplaintInteractor complaintInteractor, EncountersRepository encountersRepository,
      CanBlockInteractor canBlockInteractor, ContactInteractor contactInteractor,
      UniNoticeRepository uniNoticeRepository, SearchController searchController) {
    // Accepts already resolved values, so a caller can build the view model directly with its own
    // instances. get() reaches the constructor only through this method.
    return new ProfileViewModel(profileRepository, accountGateway, profileMapper, complaintInteractor, encountersRepository, canBlockInteractor, contactInteractor, uniNoticeRepository, searchController);
  }
}
