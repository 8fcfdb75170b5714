/*
 * Assembles PaymentsRepositoryImpl for dependency injection from four providers: the billing
 * connection repository, the account gateway, the VIP status controller and the Api6 client. The
 * factory only stores the providers, and nothing is resolved until get(). get() fetches one value
 * from each provider and passes them to newInstance() in the constructor's order.
 */
package ru.lorrevio.client.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.VipStatusController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  public final Provider<GooglePlayBillingConnectionRepository> connectionRepositoryProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<VipStatusController> vipStatusControllerProvider;

  public final Provider<Api6> apiProvider;

  public PaymentsRepositoryImpl_Factory(
      Provider<GooglePlayBillingConnectionRepository> connectionRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<VipStatusController> vipStatusControllerProvider, Provider<Api6> apiProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.vipStatusControllerProvider = vipStatusControllerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsRepositoryImpl get() {
    // Java evaluates arguments left to right, so the dependencies are requested in this order:
    // connection repository, account gateway, VIP controller, then API. If a provider throws, the
    // later ones are never called and no repository is built.
    return newInstance(connectionRepositoryProvider.get(), accountGatewayProvider.get(), vipStatusControllerProvider.get(), apiProvider.get());
  }

  public static PaymentsRepositoryImpl_Factory create(
      Provider<GooglePlayBillingConnectionRepository> connectionRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<VipStatusController> vipStatusControllerProvider, Provider<Api6> apiProvider) {
    return new PaymentsRepositoryImpl_Factory(connectionRepositoryProvider, accountGatewayProvider, vipStatusControllerProvider, apiProvider);
  }

  // Argument order must match the PaymentsRepositoryImpl constructor exactly. Changing a
  // dependency means changing the fields, both constructors' argument lists, create() and get()
  // together.
  public static PaymentsRepositoryImpl newInstance(
      GooglePlayBillingConnectionRepository connectionRepository, IAccountGateway accountGateway,
      VipStatusController vipStatusController, Api6 api) {
    return new PaymentsRepositoryImpl(connectionRepository, accountGateway, vipStatusController, api);
  }
}
