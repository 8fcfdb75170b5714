/*
 * Builds CompatibilityViewModel instances from a comet channel data provider, a ProfileRepository
 * and an AnalyticsController. get() takes one value from each of the three stored providers and
 * forwards them to newInstance, which calls the view model constructor. The public constructor and
 * create both store the same three providers.
 */
package ru.lorrevio.client.v3.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.core_module.profile.ProfileRepository;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompatibilityViewModel_Factory implements Factory<CompatibilityViewModel> {
  public final Provider<CometChannelDataProvider> cometChannelDataProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Performs the same work as create, which only wraps this call.
   */
  public CompatibilityViewModel_Factory(Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.cometChannelDataProvider = cometChannelDataProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public CompatibilityViewModel get() {
    // The argument order is comet data, profile repository, analytics, matching newInstance. The
    // three types differ, so a swapped order fails to compile rather than passing the wrong value.
    return newInstance(cometChannelDataProvider.get(), profileRepositoryProvider.get(), analyticsControllerProvider.get());
  }

  public static CompatibilityViewModel_Factory create(
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new CompatibilityViewModel_Factory(cometChannelDataProvider, profileRepositoryProvider, analyticsControllerProvider);
  }

  /**
   * Builds a new view model from ready values, skipping the providers.
   */
  public static CompatibilityViewModel newInstance(CometChannelDataProvider cometChannelDataProvider,
      ProfileRepository profileRepository, AnalyticsController analyticsController) {
    return new CompatibilityViewModel(cometChannelDataProvider, profileRepository, analyticsController);
  }
}
