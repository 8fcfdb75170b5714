/*
 * Builds ChangeCameraUseCase objects around a ConversationVideoController taken from the one
 * stored provider. get() fetches the controller and passes it to newInstance(), which calls the
 * constructor, and create() only stores the provider.
 */
package ru.lorrevio.client.call.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.device.ConversationVideoController;

/**
 * No scope is recorded, so each get() constructs a new use case, even when the controller it
 * receives is the same object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeCameraUseCase_Factory implements Factory<ChangeCameraUseCase> {
  public final Provider<ConversationVideoController> conversationVideoControllerProvider;

  public ChangeCameraUseCase_Factory(
      Provider<ConversationVideoController> conversationVideoControllerProvider) {
    this.conversationVideoControllerProvider = conversationVideoControllerProvider;
  }

  @Override
  public ChangeCameraUseCase get() {
    return newInstance(conversationVideoControllerProvider.get());
  }

  public static ChangeCameraUseCase_Factory create(
      Provider<ConversationVideoController> conversationVideoControllerProvider) {
    return new ChangeCameraUseCase_Factory(conversationVideoControllerProvider);
  }

  public static ChangeCameraUseCase newInstance(
      ConversationVideoController conversationVideoController) {
    return new ChangeCameraUseCase(conversationVideoController);
  }
}
