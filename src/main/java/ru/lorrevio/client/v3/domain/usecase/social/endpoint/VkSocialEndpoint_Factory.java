/*
 * Dagger factory for VkSocialEndpoint, whose only dependency is a Scopes. No constructor sets
 * scopesProvider, so it must be assigned before get(). Each call to get() builds a new endpoint
 * through newInstance().
 */
package ru.lorrevio.client.v3.domain.usecase.social.endpoint;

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
public final class VkSocialEndpoint_Factory implements Factory<VkSocialEndpoint> {
  public Provider<Scopes> scopesProvider;

  @Override
  public VkSocialEndpoint get() {
    return newInstance(scopesProvider.get());
  }

  public static VkSocialEndpoint newInstance(Scopes scopes) {
    return new VkSocialEndpoint(scopes);
  }
}
