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
  // Public, non-final and unset by this class; it must be assigned before get() or a
  // NullPointerException follows.
  public Provider<Scopes> scopesProvider;

  @Override
  public VkGetProfileAlbumsWithPhotosUseCase get() {
    // Resolves Scopes on every call.
    return newInstance(scopesProvider.get());
  }

  public static VkGetProfileAlbumsWithPhotosUseCase newInstance(Scopes scopes) {
    return new VkGetProfileAlbumsWithPhotosUseCase(scopes);
  }
}
