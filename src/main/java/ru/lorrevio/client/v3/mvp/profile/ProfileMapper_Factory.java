/*
 * Supplies ProfileMapper objects for Dagger. The stored ProfileCardMapper provider is resolved on
 * each get() and its result is passed to newInstance, so every call returns a new mapper built
 * around whatever card mapper the provider yields.
 */
package ru.lorrevio.client.v3.mvp.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileMapper_Factory implements Factory<ProfileMapper> {
  public final Provider<ProfileCardMapper> cardMapperProvider;

  public ProfileMapper_Factory(Provider<ProfileCardMapper> cardMapperProvider) {
    this.cardMapperProvider = cardMapperProvider;
  }

  @Override
  public ProfileMapper get() {
    return newInstance(cardMapperProvider.get());
  }

  /**
   * Same as the constructor. It keeps no cache, so two calls give two separate factories.
   */
  public static ProfileMapper_Factory create(Provider<ProfileCardMapper> cardMapperProvider) {
    return new ProfileMapper_Factory(cardMapperProvider);
  }

  public static ProfileMapper newInstance(ProfileCardMapper cardMapper) {
    return new ProfileMapper(cardMapper);
  }
}
