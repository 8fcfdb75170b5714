/*
 * Builds VerificationPhotoViewModel instances from a VerificationController provider and an
 * AccountGateway provider. create() only stores them. Each get() asks both for a value and passes
 * them to newInstance, which calls the constructor with the controller first and the gateway
 * second.
 */
package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v3.domain.controller.VerificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationPhotoViewModel_Factory implements Factory<VerificationPhotoViewModel> {
  public final Provider<VerificationController> controllerProvider;

  /**
   * Among the factories here, only the photo view model takes an AccountGateway.
   */
  public final Provider<AccountGateway> accountGatewayProvider;

  public VerificationPhotoViewModel_Factory(Provider<VerificationController> controllerProvider,
      Provider<AccountGateway> accountGatewayProvider) {
    this.controllerProvider = controllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public VerificationPhotoViewModel get() {
    // Both dependencies are looked up on every call, so each new view model gets whatever instance
    // their bindings supply.
    return newInstance(controllerProvider.get(), accountGatewayProvider.get());
  }

  public static VerificationPhotoViewModel_Factory create(
      Provider<VerificationController> controllerProvider,
      Provider<AccountGateway> accountGatewayProvider) {
    return new VerificationPhotoViewModel_Factory(controllerProvider, accountGatewayProvider);
  }

  public static VerificationPhotoViewModel newInstance(VerificationController controller,
      AccountGateway accountGateway) {
    return new VerificationPhotoViewModel(controller, accountGateway);
  }
}
