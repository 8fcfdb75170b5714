/*
 * Builds AnswerCallScreenViewModel instances from two providers fixed at construction, one for
 * comet channel data and one for the profile repository. get() takes a value from each and hands
 * them to newInstance, which calls the constructor; create wraps a pair of providers in a new
 * factory.
 */
package ru.lorrevio.client.v3.ui.call.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.core_module.profile.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnswerCallScreenViewModel_Factory implements Factory<AnswerCallScreenViewModel> {
  public final Provider<CometChannelDataProvider> cometChannelDataProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public AnswerCallScreenViewModel_Factory(
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.cometChannelDataProvider = cometChannelDataProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Constructs a new view model on every call, asking both providers for a value once, channel
   * data first.
   */
  @Override
  public AnswerCallScreenViewModel get() {
    return newInstance(cometChannelDataProvider.get(), profileRepositoryProvider.get());
  }

  public static AnswerCallScreenViewModel_Factory create(
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AnswerCallScreenViewModel_Factory(cometChannelDataProvider, profileRepositoryProvider);
  }

  /**
   * Takes ready values instead of providers and passes them unchanged to the
   * AnswerCallScreenViewModel constructor.
   */
  public static AnswerCallScreenViewModel newInstance(
      CometChannelDataProvider cometChannelDataProvider, ProfileRepository profileRepository) {
    return new AnswerCallScreenViewModel(cometChannelDataProvider, profileRepository);
  }
}
