/*
 * Produces ProfileCardMapper objects from Resources, an AntiGayInteractor and a
 * SystemSettingsController, each reached through a provider kept in a final field. The constructor
 * or create() binds the providers; every get() resolves one object from each and passes them to
 * newInstance, which calls the mapper constructor.
 */
package ru.lorrevio.client.v3.mvp.common.model.profile;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileCardMapper_Factory implements Factory<ProfileCardMapper> {
  /**
   * All three providers are final and assigned only in the constructor, so a factory reads from
   * the same sources for its whole lifetime.
   */
  public final Provider<Resources> resourcesProvider;

  public final Provider<AntiGayInteractor> antiGayInteractorProvider;

  public final Provider<SystemSettingsController> systemSettingsControllerProvider;

  public ProfileCardMapper_Factory(Provider<Resources> resourcesProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.antiGayInteractorProvider = antiGayInteractorProvider;
    this.systemSettingsControllerProvider = systemSettingsControllerProvider;
  }

  /**
   * Resolves resources, then the interactor, then the settings controller, following Java's
   * left-to-right argument order; a new mapper is built on each call and nothing is cached.
   */
  @Override
  public ProfileCardMapper get() {
    return newInstance(resourcesProvider.get(), antiGayInteractorProvider.get(), systemSettingsControllerProvider.get());
  }

  public static ProfileCardMapper_Factory create(Provider<Resources> resourcesProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider) {
    return new ProfileCardMapper_Factory(resourcesProvider, antiGayInteractorProvider, systemSettingsControllerProvider);
  }

  /**
   * Builds a mapper from objects the caller already holds, without any providers.
   */
  public static ProfileCardMapper newInstance(Resources resources,
      AntiGayInteractor antiGayInteractor, SystemSettingsController systemSettingsController) {
    return new ProfileCardMapper(resources, antiGayInteractor, systemSettingsController);
  }
}
