/*
 * Builds AntiGayInteractor from a SystemSettingsController and Android Resources. Both providers
 * are stored at construction, and get resolves the controller first, then the resources, before
 * constructing through newInstance.
 */
package ru.lorrevio.client.v3.domain.interactors;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AntiGayInteractor_Factory implements Factory<AntiGayInteractor> {
  public final Provider<SystemSettingsController> controllerProvider;

  /**
   * Android Resources come in through the graph, so this factory needs no Context to reach them.
   */
  public final Provider<Resources> resourcesProvider;

  public AntiGayInteractor_Factory(Provider<SystemSettingsController> controllerProvider,
      Provider<Resources> resourcesProvider) {
    this.controllerProvider = controllerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AntiGayInteractor get() {
    return newInstance(controllerProvider.get(), resourcesProvider.get());
  }

  public static AntiGayInteractor_Factory create(
      Provider<SystemSettingsController> controllerProvider, Provider<Resources> resourcesProvider) {
    return new AntiGayInteractor_Factory(controllerProvider, resourcesProvider);
  }

  /**
   * Parameter order is controller, then resources; get and direct callers must pass them in that
   * order.
   */
  public static AntiGayInteractor newInstance(SystemSettingsController controller,
      Resources resources) {
    return new AntiGayInteractor(controller, resources);
  }
}
