/*
 * Builds StartVideoUseCase objects from a CallController and a ConversationVideoController. get()
 * queries the call controller provider first and the video controller provider second. It then
 * hands both values to newInstance(), the only place the constructor runs. create() and the
 * constructor just store the providers.
 */
package ru.lorrevio.client.call.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.device.ConversationVideoController;
import ru.lorrevio.client.v3.domain.controller.CallController;

/**
 * No scope is recorded, so every get() constructs a new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartVideoUseCase_Factory implements Factory<StartVideoUseCase> {
  public final Provider<CallController> callControllerProvider;

  public final Provider<ConversationVideoController> conversationVideoControllerProvider;

  /**
   * Providers are stored unchecked, so a null one fails only when get() dereferences it.
   */
  public StartVideoUseCase_Factory(Provider<CallController> callControllerProvider,
      Provider<ConversationVideoController> conversationVideoControllerProvider) {
    this.callControllerProvider = callControllerProvider;
    this.conversationVideoControllerProvider = conversationVideoControllerProvider;
  }

  @Override
  public StartVideoUseCase get() {
    // Each call queries both providers again rather than reusing earlier results.
    return newInstance(callControllerProvider.get(), conversationVideoControllerProvider.get());
  }

  public static StartVideoUseCase_Factory create(Provider<CallController> callControllerProvider,
      Provider<ConversationVideoController> conversationVideoControllerProvider) {
    return new StartVideoUseCase_Factory(callControllerProvider, conversationVideoControllerProvider);
  }

  public static StartVideoUseCase newInstance(CallController callController,
      ConversationVideoController conversationVideoController) {
    return new StartVideoUseCase(callController, conversationVideoController);
  }
}
