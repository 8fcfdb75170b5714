/*
 * Creates GooglePlayBillingRepositoryImpl instances for dependency injection; a
 * ServiceSalesController, taken from a provider, is the only constructor argument.
 */
package ru.lorrevio.client.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GooglePlayBillingRepositoryImpl_Factory implements Factory<GooglePlayBillingRepositoryImpl> {
  public final Provider<ServiceSalesController> serviceSalesControllerProvider;

  public GooglePlayBillingRepositoryImpl_Factory(
      Provider<ServiceSalesController> serviceSalesControllerProvider) {
    this.serviceSalesControllerProvider = serviceSalesControllerProvider;
  }

  @Override
  public GooglePlayBillingRepositoryImpl get() {
    return newInstance(serviceSalesControllerProvider.get());
  }

  public static GooglePlayBillingRepositoryImpl_Factory create(
      Provider<ServiceSalesController> serviceSalesControllerProvider) {
    return new GooglePlayBillingRepositoryImpl_Factory(serviceSalesControllerProvider);
  }

  // Lets a caller that already holds a controller build the repository without going through a
  // provider.
  public static GooglePlayBillingRepositoryImpl newInstance(
      ServiceSalesController serviceSalesController) {
    return new GooglePlayBillingRepositoryImpl(serviceSalesController);
  }
}
