/*
 * Dagger factory that builds SocialPhotoEndpointsProviderImpl from a Scopes and an Android
 * Context. create() wraps the two providers in a new factory. Each get() pulls one value from each
 * provider and passes them to newInstance(), which calls the constructor directly.
 */
package ru.lorrevio.client.v3.domain.usecase.social;

import android.content.Context;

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
public final class SocialPhotoEndpointsProviderImpl_Factory implements Factory<SocialPhotoEndpointsProviderImpl> {
  public final Provider<Scopes> scopesProvider;

  public final Provider<Context> contextProvider;

  public SocialPhotoEndpointsProviderImpl_Factory(Provider<Scopes> scopesProvider,
      Provider<Context> contextProvider) {
    this.scopesProvider = scopesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialPhotoEndpointsProviderImpl get() {
    // Scopes is requested before Context, matching the constructor's parameter order, and every
    // call yields a new instance.
    return newInstance(scopesProvider.get(), contextProvider.get());
  }

  public static SocialPhotoEndpointsProviderImpl_Factory create(Provider<Scopes> scopesProvider,
      Provider<Context> contextProvider) {
    return new SocialPhotoEndpointsProviderImpl_Factory(scopesProvider, contextProvider);
  }

  // Static so that callers already holding both values can build without providers.
  public static SocialPhotoEndpointsProviderImpl newInstance(Scopes scopes, Context context) {
    return new SocialPhotoEndpointsProviderImpl(scopes, context);
  }
}
