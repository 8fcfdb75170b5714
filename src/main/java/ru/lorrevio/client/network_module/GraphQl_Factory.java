/*
 * Creates GraphQl objects for Dagger by wrapping an ApolloClient taken from a provider that is
 * stored at construction. Each get call asks that provider for a client and passes it to
 * newInstance, which calls the GraphQl constructor; the static create method is an alternative to
 * calling the constructor directly.
 */
package ru.lorrevio.client.network_module;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GraphQl_Factory implements Factory<GraphQl> {
  public final Provider<ApolloClient> apolloClientProvider;

  public GraphQl_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public GraphQl get() {
    return newInstance(apolloClientProvider.get());
  }

  public static GraphQl_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new GraphQl_Factory(apolloClientProvider);
  }

  public static GraphQl newInstance(ApolloClient apolloClient) {
    return new GraphQl(apolloClient);
  }
}
