/*
 * Supplies OpenGetUpShowcaseInteractor instances: get() pulls a navigator, a sales controller and
 * scopes from its three provider fields and passes them to newInstance(), which forwards them to
 * the interactor's constructor.
 */
package ru.lorrevio.client.v3.domain.interactors.open_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenGetUpShowcaseInteractor_Factory implements Factory<OpenGetUpShowcaseInteractor> {
  public Provider<Navigator> navigatorProvider;

  public Provider<ServiceSalesController> serviceSalesControllerProvider;

  public Provider<Scopes> scopesProvider;

  @Override
  public OpenGetUpShowcaseInteractor get() {
    // Here the navigator comes first, unlike the featured-photos factory, and the order must match
    // newInstance() and the constructor.
    return newInstance(navigatorProvider.get(), serviceSalesControllerProvider.get(), scopesProvider.get());
  }

  public static OpenGetUpShowcaseInteractor newInstance(Navigator navigator,
      ServiceSalesController serviceSalesController, Scopes scopes) {
    return new OpenGetUpShowcaseInteractor(navigator, serviceSalesController, scopes);
  }
}
