/*
 * Sets the injected fields of a GeoSelectBottomSheeetFragment from six Dagger providers. The view
 * model factory and fragment injector go through ComposeBottomSheetDialogFragment_MembersInjector
 * into base-class fields. The four fields declared on the fragment are written by the static
 * methods here: navigator, locationInteractor, geoLocationController and analyticsController.
 * Every provider is read once per injectMembers call. Provider fields have no constructor, so they
 * must be assigned beforehand.
 */
package ru.lorrevio.client.v3.ui.geo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.interactors.location.LocationUpdateInteractor;
import ru.lorrevio.client.v3.domain.interactors.location.settings.GeoLocationController;
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class GeoSelectBottomSheeetFragment_MembersInjector implements MembersInjector<GeoSelectBottomSheeetFragment> {
  /**
   * Public provider fields set from outside. If any is null, injection throws at that field and
   * leaves the remaining fields unset.
   */
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<LocationUpdateInteractor> locationUpdateInteractorProvider;

  public Provider<GeoLocationController> geoLocationControllerProvider;

  public Provider<AnalyticsController> analyticsControllerProvider;

  @Override
  public void injectMembers(GeoSelectBottomSheeetFragment instance) {
    // Base-class fields are filled first, view model factory before the fragment injector, then
    // the subclass's own four fields in declaration order.
    ComposeBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ComposeBottomSheetDialogFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // The value comes from locationUpdateInteractorProvider but lands in the field named
    // locationInteractor. The annotation on injectLocationInteractor records that target.
    injectLocationInteractor(instance, locationUpdateInteractorProvider.get());
    injectGeoLocationController(instance, geoLocationControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Each static inject method assigns exactly one field and is public, so it can be called from
   * outside this class. Each needs the target field to be reachable from this package.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.geo.GeoSelectBottomSheeetFragment.navigator")
  public static void injectNavigator(GeoSelectBottomSheeetFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.geo.GeoSelectBottomSheeetFragment.locationInteractor")
  public static void injectLocationInteractor(GeoSelectBottomSheeetFragment instance,
      LocationUpdateInteractor locationInteractor) {
    instance.locationInteractor = locationInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.geo.GeoSelectBottomSheeetFragment.geoLocationController")
  public static void injectGeoLocationController(GeoSelectBottomSheeetFragment instance,
      GeoLocationController geoLocationController) {
    instance.geoLocationController = geoLocationController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.geo.GeoSelectBottomSheeetFragment.analyticsController")
  public static void injectAnalyticsController(GeoSelectBottomSheeetFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
