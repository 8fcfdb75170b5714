/*
 * Builds ChangeSoundOutputUseCase objects from a ConversationAudioController and a
 * ConversationCustomEventDispatcher. The two providers are kept in final fields. get() asks the
 * audio controller provider first and the dispatcher provider second, then forwards both to
 * newInstance(), the single constructor call. Callers that already hold both objects can call
 * newInstance() directly and skip the providers.
 */
package ru.lorrevio.client.call.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.device.ConversationAudioController;
import ru.lorrevio.client.call.event.ConversationCustomEventDispatcher;

/**
 * Unscoped: every get() returns a new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeSoundOutputUseCase_Factory implements Factory<ChangeSoundOutputUseCase> {
  public final Provider<ConversationAudioController> conversationAudioControllerProvider;

  /**
   * This provider is read on every get() call, not once at construction, so the factory never
   * holds a dispatcher of its own.
   */
  public final Provider<ConversationCustomEventDispatcher> conversationCustomEventDispatcherProvider;

  /**
   * Neither provider is checked here, so a null one causes a NullPointerException at the first
   * get().
   */
  public ChangeSoundOutputUseCase_Factory(
      Provider<ConversationAudioController> conversationAudioControllerProvider,
      Provider<ConversationCustomEventDispatcher> conversationCustomEventDispatcherProvider) {
    this.conversationAudioControllerProvider = conversationAudioControllerProvider;
    this.conversationCustomEventDispatcherProvider = conversationCustomEventDispatcherProvider;
  }

  @Override
  public ChangeSoundOutputUseCase get() {
    return newInstance(conversationAudioControllerProvider.get(), conversationCustomEventDispatcherProvider.get());
  }

  public static ChangeSoundOutputUseCase_Factory create(
      Provider<ConversationAudioController> conversationAudioControllerProvider,
      Provider<ConversationCustomEventDispatcher> conversationCustomEventDispatcherProvider) {
    return new ChangeSoundOutputUseCase_Factory(conversationAudioControllerProvider, conversationCustomEventDispatcherProvider);
  }

  public static ChangeSoundOutputUseCase newInstance(
      ConversationAudioController conversationAudioController,
      ConversationCustomEventDispatcher conversationCustomEventDispatcher) {
    return new ChangeSoundOutputUseCase(conversationAudioController, conversationCustomEventDispatcher);
  }
}
