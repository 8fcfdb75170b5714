/*
 * Dagger factory that turns a Scopes provider into VkAuthByAccessTokenUseCase instances. create()
 * and the constructor store the provider once, in a final field. get() asks it for a Scopes on
 * every call and delegates to newInstance(), so this class caches no instance.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VkAuthByAccessTokenUseCase_Factory implements Factory<VkAuthByAccessTokenUseCase> {
  public final Provider<Scopes> scopesProvider;

  public VkAuthByAccessTokenUseCase_Factory(Provider<Scopes> scopesProvider) {
    this.scopesProvider = scopesProvider;
  }

  @Override
  public VkAuthByAccessTokenUseCase get() {
    return newInstance(scopesProvider.get());
  }

  public static VkAuthByAccessTokenUseCase_Factory create(Provider<Scopes> scopesProvider) {
    return new VkAuthByAccessTokenUseCase_Factory(scopesProvider);
  }

  // Usable without a factory when a Scopes is already at hand.
  public static VkAuthByAccessTokenUseCase newInstance(Scopes scopes) {
    return new VkAuthByAccessTokenUseCase(scopes);
  }
}
