/*
 * Dagger factory that produces VkGetProfileAlbumsWithPhotosUseCase from a Scopes. create() stores
 * the provider in a final field. get() asks the provider for a Scopes on each call and hands the
 * value to newInstance(), which invokes the constructor. The factory keeps no built instance, so
 * any scoping happens outside it.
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
public final class VkGetProfileAlbumsWithPhotosUseCase_Factory implements Factory<VkGetProfileAlbumsWithPhotosUseCase> {
  public final Provider<Scopes> scopesProvider;

  public VkGetProfileAlbumsWithPhotosUseCase_Factory(Provider<Scopes> scopesProvider) {
    this.scopesProvider = scopesProvider;
  }

  @Override
  public VkGetProfileAlbumsWithPhotosUseCase get() {
    // Every call results in a new use case.
    return newInstance(scopesProvider.get());
  }

  public static VkGetProfileAlbumsWithPhotosUseCase_Factory create(Provider<Scopes> scopesProvider) {
    return new VkGetProfileAlbumsWithPhotosUseCase_Factory(scopesProvider);
  }

  public static VkGetProfileAlbumsWithPhotosUseCase newInstance(Scopes scopes) {
    return new VkGetProfileAlbumsWithPhotosUseCase(scopes);
  }
}
