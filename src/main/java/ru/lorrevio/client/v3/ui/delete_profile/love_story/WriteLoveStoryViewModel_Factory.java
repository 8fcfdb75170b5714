/*
 * Builds WriteLoveStoryViewModel instances from a HappyStoriesController provider. create wraps
 * the provider in a factory, and each get() resolves a controller and hands it to newInstance,
 * which calls the constructor.
 */
package ru.lorrevio.client.v3.ui.delete_profile.love_story;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.HappyStoriesController;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WriteLoveStoryViewModel_Factory implements Factory<WriteLoveStoryViewModel> {
  public final Provider<HappyStoriesController> controllerProvider;

  public WriteLoveStoryViewModel_Factory(Provider<HappyStoriesController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public WriteLoveStoryViewModel get() {
    // No view model is cached here, so every call builds a new one and asks the provider for a
    // controller again.
    return newInstance(controllerProvider.get());
  }

  public static WriteLoveStoryViewModel_Factory create(
      Provider<HappyStoriesController> controllerProvider) {
    return new WriteLoveStoryViewModel_Factory(controllerProvider);
  }

  public static WriteLoveStoryViewModel newInstance(HappyStoriesController controller) {
    return new WriteLoveStoryViewModel(controller);
  }
}
