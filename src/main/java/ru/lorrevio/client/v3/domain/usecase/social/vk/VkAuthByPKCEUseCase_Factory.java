/*
 * Dagger factory for VkAuthByPKCEUseCase, built from a single Scopes dependency. The provider is
 * fixed at construction, through either create() or the constructor. Every get() fetches a Scopes,
 * passes it to newInstance() and returns a new use case.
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
public final class VkAuthByPKCEUseCase_Factory implements Factory<VkAuthByPKCEUseCase> {
  public final Provider<Scopes> scopesProvider;

  public VkAuthByPKCEUseCase_Factory(Provider<Scopes> scopesProvider) {
    this.scopesProvider = scopesProvider;
  }

  @Override
  public VkAuthByPKCEUseCase get() {
    return newInstance(scopesProvider.get());
  }

  // Static entry point that stores the provider without calling it yet.
  public static VkAuthByPKCEUseCase_Factory create(Provider<Scopes> scopesProvider) {
    return new VkAuthByPKCEUseCase_Factory(scopesProvider);
  }

  public static VkAuthByPKCEUseCase newInstance(Scopes scopes) {
    return new VkAuthByPKCEUseCase(scopes);
  }
}
