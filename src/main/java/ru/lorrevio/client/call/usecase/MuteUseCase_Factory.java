/*
 * Builds MuteUseCase objects around a ConversationAudioController from the one stored provider.
 * get() fetches the controller and passes it to newInstance(), which calls the constructor, and
 * create() only stores the provider.
 */
package ru.lorrevio.client.call.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.device.ConversationAudioController;

/**
 * Unscoped: each get() constructs a new use case, while the controller it receives comes from
 * whatever provider create() was given.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MuteUseCase_Factory implements Factory<MuteUseCase> {
  public final Provider<ConversationAudioController> conversationAudioControllerProvider;

  public MuteUseCase_Factory(
      Provider<ConversationAudioController> conversationAudioControllerProvider) {
    this.conversationAudioControllerProvider = conversationAudioControllerProvider;
  }

  @Override
  public MuteUseCase get() {
    return newInstance(conversationAudioControllerProvider.get());
  }

  public static MuteUseCase_Factory create(
      Provider<ConversationAudioController> conversationAudioControllerProvider) {
    return new MuteUseCase_Factory(conversationAudioControllerProvider);
  }

  public static MuteUseCase newInstance(
      ConversationAudioController conversationAudioController) {
    return new MuteUseCase(conversationAudioController);
  }
}
