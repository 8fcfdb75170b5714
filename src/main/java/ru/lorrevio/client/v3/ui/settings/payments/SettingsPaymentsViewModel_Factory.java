/*
 * Builds SettingsPaymentsViewModel instances from five providers covering payments data,
 * subscription sync, notices, the account gateway and Android Resources. The constructor and
 * create only store the providers. get() resolves all five and passes them to newInstance, which
 * constructs a new view model each time. The parameter order, from the payments repository first
 * to Resources last, is the same in the constructor, create, newInstance and the view model
 * constructor. A new dependency has to be inserted at the same position in all four.
 */
package ru.lorrevio.client.v3.ui.settings.payments;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.billing.PaymentsRepository;
import ru.lorrevio.client.v2.billing.SynchronizeSubscriptionsInteractor;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.NoticeController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsPaymentsViewModel_Factory implements Factory<SettingsPaymentsViewModel> {
  /**
   * Final fields assigned once in the constructor; the factory keeps no other state.
   */
  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<SynchronizeSubscriptionsInteractor> synchronizeSubscriptionsInteractorProvider;

  public final Provider<NoticeController> noticeControllerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<Resources> resourcesProvider;

  public SettingsPaymentsViewModel_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<SynchronizeSubscriptionsInteractor> synchronizeSubscriptionsInteractorProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Resources> resourcesProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.synchronizeSubscriptionsInteractorProvider = synchronizeSubscriptionsInteractorProvider;
    this.noticeControllerProvider = noticeControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SettingsPaymentsViewModel get() {
    // Every provider is queried on each call. Two view models built by one factory share a
    // dependency only if its provider returns the same object both times.
    return newInstance(paymentsRepositoryProvider.get(), synchronizeSubscriptionsInteractorProvider.get(), noticeControllerProvider.get(), accountGatewayProvider.get(), resourcesProvider.get());
  }

  public static SettingsPaymentsViewModel_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<SynchronizeSubscriptionsInteractor> synchronizeSubscriptionsInteractorProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Resources> resourcesProvider) {
    return new SettingsPaymentsViewModel_Factory(paymentsRepositoryProvider, synchronizeSubscriptionsInteractorProvider, noticeControllerProvider, accountGatewayProvider, resourcesProvider);
  }

  /**
   * Constructs directly from the given values without touching any provider, and adds no checks of
   * its own.
   */
  public static SettingsPaymentsViewModel newInstance(PaymentsRepository paymentsRepository,
      SynchronizeSubscriptionsInteractor synchronizeSubscriptionsInteractor,
      NoticeController noticeController, IAccountGateway accountGateway, Resources resources) {
    return new SettingsPaymentsViewModel(paymentsRepository, synchronizeSubscriptionsInteractor, noticeController, accountGateway, resources);
  }
}
