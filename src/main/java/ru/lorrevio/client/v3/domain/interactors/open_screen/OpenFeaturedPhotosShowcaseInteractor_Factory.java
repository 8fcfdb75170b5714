/*
 * Supplies OpenFeaturedPhotosShowcaseInteractor instances through Dagger's Factory interface:
 * get() reads the sales controller, navigator and scopes from three provider fields, in that
 * order, and hands them to newInstance(), which calls the interactor's constructor.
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
public final class OpenFeaturedPhotosShowcaseInteractor_Factory implements Factory<OpenFeaturedPhotosShowcaseInteractor> {
  /**
   * The three provider fields are public and not final; get() calls get() on each one, so all
   * three must hold a provider before the first call.
   */
  public Provider<ServiceSalesController> serviceSalesControllerProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<Scopes> scopesProvider;

  @Override
  public OpenFeaturedPhotosShowcaseInteractor get() {
    return newInstance(serviceSalesControllerProvider.get(), navigatorProvider.get(), scopesProvider.get());
  }

  public static OpenFeaturedPhotosShowcaseInteractor newInstance(
      ServiceSalesController serviceSalesController, Navigator navigator, Scopes scopes) {
    return new OpenFeaturedPhotosShowcaseInteractor(serviceSalesController, navigator, scopes);
  }
}
