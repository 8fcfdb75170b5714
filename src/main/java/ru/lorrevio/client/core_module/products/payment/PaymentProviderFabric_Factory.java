/*
 * Builds PaymentProviderFabric instances from three providers: get() asks for a
 * ServiceSalesController, an IAccountGateway and an OrderRepository, in that order, and passes
 * them to newInstance, which calls the constructor.
 */
package ru.lorrevio.client.core_module.products.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.repository_module.sales.OrderRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentProviderFabric_Factory implements Factory<PaymentProviderFabric> {
  /**
   * These three fields have no constructor or create() to fill them, so each must be assigned
   * before get() is called.
   */
  public Provider<ServiceSalesController> controllerProvider;

  public Provider<IAccountGateway> gatewayProvider;

  public Provider<OrderRepository> repositoryProvider;

  @Override
  public PaymentProviderFabric get() {
    return newInstance(controllerProvider.get(), gatewayProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point for callers that already hold the three dependencies; each call returns a
   * new object.
   */
  public static PaymentProviderFabric newInstance(ServiceSalesController controller,
      IAccountGateway gateway, OrderRepository repository) {
    return new PaymentProviderFabric(controller, gateway, repository);
  }
}
