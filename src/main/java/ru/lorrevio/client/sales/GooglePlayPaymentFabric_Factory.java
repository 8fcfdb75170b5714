/*
 * Dagger factory for GooglePlayPaymentFabric, which takes a billing connection repository, a sales
 * controller, account and app settings gateways, and an order repository. create or the
 * constructor stores the five providers. get resolves them in that order and hands the results to
 * newInstance, which calls the GooglePlayPaymentFabric constructor. The binding carries no scope
 * and no instance is cached, so each get call produces a separate object.
 */
package ru.lorrevio.client.sales;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.billing.GooglePlayBillingConnectionRepository;
import ru.lorrevio.client.repository_module.sales.OrderRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GooglePlayPaymentFabric_Factory implements Factory<GooglePlayPaymentFabric> {
  public final Provider<GooglePlayBillingConnectionRepository> googlePlayBillingConnectionRepositoryProvider;

  public final Provider<ServiceSalesController> serviceSalesControllerProvider;

  // The two gateway providers are typed by interface, so whatever implementation the supplied
  // provider returns is what GooglePlayPaymentFabric receives. This factory does no narrowing of
  // its own.
  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  public GooglePlayPaymentFabric_Factory(
      Provider<GooglePlayBillingConnectionRepository> googlePlayBillingConnectionRepositoryProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.googlePlayBillingConnectionRepositoryProvider = googlePlayBillingConnectionRepositoryProvider;
    this.serviceSalesControllerProvider = serviceSalesControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GooglePlayPaymentFabric get() {
    // The billing connection repository is resolved first and the order repository last. Each
    // provider may construct its value on demand, so a failure in an earlier one means later
    // providers are never called for this get.
    return newInstance(googlePlayBillingConnectionRepositoryProvider.get(), serviceSalesControllerProvider.get(), accountGatewayProvider.get(), appSettingsGatewayProvider.get(), orderRepositoryProvider.get());
  }

  public static GooglePlayPaymentFabric_Factory create(
      Provider<GooglePlayBillingConnectionRepository> googlePlayBillingConnectionRepositoryProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new GooglePlayPaymentFabric_Factory(googlePlayBillingConnectionRepositoryProvider, serviceSalesControllerProvider, accountGatewayProvider, appSettingsGatewayProvider, orderRepositoryProvider);
  }

  // Usable without providers when all five objects are already at hand. Argument order mirrors the
  // constructor.
  public static GooglePlayPaymentFabric newInstance(
      GooglePlayBillingConnectionRepository googlePlayBillingConnectionRepository,
      ServiceSalesController serviceSalesController, IAccountGateway accountGateway,
      IAppSettingsGateway appSettingsGateway, OrderRepository orderRepository) {
    return new GooglePlayPaymentFabric(googlePlayBillingConnectionRepository, serviceSalesController, accountGateway, appSettingsGateway, orderRepository);
  }
}
