/*
 * Dagger factory that builds a TagsRepositoryImpl from an API client provider and a Scopes
 * provider. It resolves both on each get and passes them through newInstance to the constructor.
 */
package ru.lorrevio.client.repository_module.tags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * Singleton scope is only recorded here. get creates a new TagsRepositoryImpl on every call, so
 * reuse depends on the caller wrapping this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagsRepositoryImpl_Factory implements Factory<TagsRepositoryImpl> {
  public final Provider<Api6> apiProvider;

  public final Provider<Scopes> scopesProvider;

  public TagsRepositoryImpl_Factory(Provider<Api6> apiProvider, Provider<Scopes> scopesProvider) {
    this.apiProvider = apiProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public TagsRepositoryImpl get() {
    return newInstance(apiProvider.get(), scopesProvider.get());
  }

  public static TagsRepositoryImpl_Factory create(Provider<Api6> apiProvider,
      Provider<Scopes> scopesProvider) {
    return new TagsRepositoryImpl_Factory(apiProvider, scopesProvider);
  }

  public static TagsRepositoryImpl newInstance(Api6 api, Scopes scopes) {
    return new TagsRepositoryImpl(api, scopes);
  }
}
