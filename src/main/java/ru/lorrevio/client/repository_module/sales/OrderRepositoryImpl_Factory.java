/*
 * Builds OrderRepositoryImpl from an order database source and a Scopes object. get() resolves
 * both providers per call, and newInstance performs the construction.
 */
package ru.lorrevio.client.repository_module.sales;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.db_module.sales.OrderDbSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
  public final Provider<OrderDbSource> orderDbSourceProvider;

  public final Provider<Scopes> scopesProvider;

  public OrderRepositoryImpl_Factory(Provider<OrderDbSource> orderDbSourceProvider,
      Provider<Scopes> scopesProvider) {
    this.orderDbSourceProvider = orderDbSourceProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    // The database source is resolved before Scopes, following Java's left-to-right argument
    // evaluation.
    return newInstance(orderDbSourceProvider.get(), scopesProvider.get());
  }

  public static OrderRepositoryImpl_Factory create(
      Provider<OrderDbSource> orderDbSourceProvider, Provider<Scopes> scopesProvider) {
    return new OrderRepositoryImpl_Factory(orderDbSourceProvider, scopesProvider);
  }

  /**
   * Usable without providers when both dependencies are already in hand.
   */
  public static OrderRepositoryImpl newInstance(OrderDbSource orderDbSource, Scopes scopes) {
    return new OrderRepositoryImpl(orderDbSource, scopes);
  }
}
