/*
 * Dagger factory for the ApolloClient binding: get() obtains an ApolloClientCreator from its
 * provider and passes it to ApiModule.provideApolloClient through a null-checking static proxy.
 */
package ru.lorrevio.client.v2.injection.module;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.apollo.client.creator.ApolloClientCreator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  public final ApiModule module;

  public final Provider<ApolloClientCreator> creatorProvider;

  public ApiModule_ProvideApolloClientFactory(
      ApiModule module, Provider<ApolloClientCreator> creatorProvider) {
    this.module = module;
    this.creatorProvider = creatorProvider;
  }

  /**
   * A new ApolloClient is built on every call, because this factory keeps no reference to earlier
   * results.
   */
  @Override
  public ApolloClient get() {
    return proxyProvideApolloClient(module, creatorProvider.get());
  }

  /**
   * A plain wrapper around the constructor, so it does no validation of the module or the
   * provider.
   */
  public static ApiModule_ProvideApolloClientFactory create(
      ApiModule module, Provider<ApolloClientCreator> creatorProvider) {
    return new ApiModule_ProvideApolloClientFactory(module, creatorProvider);
  }

  /**
   * Throws NullPointerException if provideApolloClient returns null, so a null client never
   * reaches an injection site.
   */
  public static ApolloClient proxyProvideApolloClient(ApiModule instance, ApolloClientCreator creator) {
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(creator));
  }
}
