/*
 * Builds AccountDataMapper objects for Dagger from three providers: the photo verification state
 * interactor, AntiGayInteractor and the account gateway. get() resolves all three and passes them
 * to newInstance, and each call creates a new mapper. The providers are final, so they are fixed
 * once the factory is constructed or returned by create.
 */
package ru.lorrevio.client.v3.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor;
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountDataMapper_Factory implements Factory<AccountDataMapper> {
  public final Provider<PhotoVerificationStateInteractor> photoVerificationStateInteractorProvider;

  public final Provider<AntiGayInteractor> antiGayInteractorProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public AccountDataMapper_Factory(
      Provider<PhotoVerificationStateInteractor> photoVerificationStateInteractorProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.photoVerificationStateInteractorProvider = photoVerificationStateInteractorProvider;
    this.antiGayInteractorProvider = antiGayInteractorProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public AccountDataMapper get() {
    // Each provider is asked once per get(), in the order the AccountDataMapper constructor
    // expects. AccountViewModel_Factory takes an AccountDataMapper provider, so this chain runs
    // again whenever a view model is built.
    return newInstance(photoVerificationStateInteractorProvider.get(), antiGayInteractorProvider.get(), accountGatewayProvider.get());
  }

  public static AccountDataMapper_Factory create(
      Provider<PhotoVerificationStateInteractor> photoVerificationStateInteractorProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new AccountDataMapper_Factory(photoVerificationStateInteractorProvider, antiGayInteractorProvider, accountGatewayProvider);
  }

  /**
   * Skips the providers. It is meant for callers that already hold all three dependencies and want
   * a mapper with no graph lookup.
   */
  public static AccountDataMapper newInstance(
      PhotoVerificationStateInteractor photoVerificationStateInteractor,
      AntiGayInteractor antiGayInteractor, IAccountGateway accountGateway) {
    return new AccountDataMapper(photoVerificationStateInteractor, antiGayInteractor, accountGateway);
  }
}
