/*
 * Builds MobileVipActivateViewModel instances for dependency injection from a single repository
 * provider. get() resolves the repository and hands it to newInstance, which calls the
 * constructor. create() only wraps the provider, and nothing is resolved until get() is called.
 */
package ru.lorrevio.client.v3.mvp.mobile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.repository_module.mobile.MobileVipRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileVipActivateViewModel_Factory implements Factory<MobileVipActivateViewModel> {
  public final Provider<MobileVipRepository> repositoryProvider;

  public MobileVipActivateViewModel_Factory(Provider<MobileVipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MobileVipActivateViewModel get() {
    // The repository is taken from the provider anew on each call, and each call builds a separate
    // view model around it.
    return newInstance(repositoryProvider.get());
  }

  public static MobileVipActivateViewModel_Factory create(
      Provider<MobileVipRepository> repositoryProvider) {
    return new MobileVipActivateViewModel_Factory(repositoryProvider);
  }

  public static MobileVipActivateViewModel newInstance(MobileVipRepository repository) {
    return new MobileVipActivateViewModel(repository);
  }
}
