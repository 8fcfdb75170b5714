/*
 * Builds EncountersCardsMapper objects, each wrapping a ProfileCardMapper: the factory keeps the
 * mapper provider from construction, and every get() resolves a ProfileCardMapper and hands it to
 * newInstance, which calls the constructor.
 */
package ru.lorrevio.client.v3.mvp.encounters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EncountersCardsMapper_Factory implements Factory<EncountersCardsMapper> {
  public final Provider<ProfileCardMapper> profileCardMapperProvider;

  public EncountersCardsMapper_Factory(Provider<ProfileCardMapper> profileCardMapperProvider) {
    this.profileCardMapperProvider = profileCardMapperProvider;
  }

  /**
   * Asks the provider once per call; if the provider hands out a new ProfileCardMapper each time,
   * each EncountersCardsMapper gets its own.
   */
  @Override
  public EncountersCardsMapper get() {
    return newInstance(profileCardMapperProvider.get());
  }

  public static EncountersCardsMapper_Factory create(
      Provider<ProfileCardMapper> profileCardMapperProvider) {
    return new EncountersCardsMapper_Factory(profileCardMapperProvider);
  }

  public static EncountersCardsMapper newInstance(ProfileCardMapper profileCardMapper) {
    return new EncountersCardsMapper(profileCardMapper);
  }
}
