/*
 * Creates DndTimeSettingViewModel objects from a SettingsController and a SettingsQlController.
 * The two providers given to create or to the constructor are kept in final fields. Each get()
 * asks both providers and hands the results to newInstance, which calls the view model
 * constructor. Nothing is cached, so each get() returns a new view model.
 */
package ru.lorrevio.client.v3.ui.settings.dnd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.SettingsController;
import ru.lorrevio.client.v3.domain.controller.SettingsQlController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DndTimeSettingViewModel_Factory implements Factory<DndTimeSettingViewModel> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsQlController> settingsQlControllerProvider;

  public DndTimeSettingViewModel_Factory(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsQlController> settingsQlControllerProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsQlControllerProvider = settingsQlControllerProvider;
  }

  @Override
  public DndTimeSettingViewModel get() {
    return newInstance(settingsControllerProvider.get(), settingsQlControllerProvider.get());
  }

  /**
   * Only wraps the constructor and checks nothing, so a null provider is found later, when get()
   * calls it.
   */
  public static DndTimeSettingViewModel_Factory create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsQlController> settingsQlControllerProvider) {
    return new DndTimeSettingViewModel_Factory(settingsControllerProvider, settingsQlControllerProvider);
  }

  /**
   * Usable when both controllers are already at hand; the arguments go to the constructor in the
   * same order.
   */
  public static DndTimeSettingViewModel newInstance(SettingsController settingsController,
      SettingsQlController settingsQlController) {
    return new DndTimeSettingViewModel(settingsController, settingsQlController);
  }
}
