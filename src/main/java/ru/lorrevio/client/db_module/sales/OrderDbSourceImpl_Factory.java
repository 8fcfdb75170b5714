/*
 * Supplies OrderDbSourceImpl objects to the injection graph. create keeps a provider of OrderDao;
 * get resolves one DAO from it and passes it to newInstance, which calls the constructor. The
 * binding is unscoped, so get never reuses an earlier result.
 */
package ru.lorrevio.client.db_module.sales;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDbSourceImpl_Factory implements Factory<OrderDbSourceImpl> {
  private final Provider<OrderDao> orderDaoProvider;

  private OrderDbSourceImpl_Factory(Provider<OrderDao> orderDaoProvider) {
    this.orderDaoProvider = orderDaoProvider;
  }

  @Override
  public OrderDbSourceImpl get() {
    // The DAO is looked up on each call rather than cached here, so its lifetime follows whatever
    // scope the provider itself applies.
    return newInstance(orderDaoProvider.get());
  }

  public static OrderDbSourceImpl_Factory create(Provider<OrderDao> orderDaoProvider) {
    return new OrderDbSourceImpl_Factory(orderDaoProvider);
  }

  public static OrderDbSourceImpl newInstance(OrderDao orderDao) {
    return new OrderDbSourceImpl(orderDao);
  }
}
