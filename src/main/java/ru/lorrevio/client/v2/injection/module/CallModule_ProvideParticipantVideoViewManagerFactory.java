/*
 * Provides a ParticipantVideoViewManager parameterised with TextureViewRenderer, built by
 * CallModule.provideParticipantVideoViewManager from the CurrentConversation obtained through
 * conversationProvider when get() runs.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.conversation.CurrentConversation;
import ru.ok.android.externcalls.sdk.ui.TextureViewRenderer;
import ru.ok.android.externcalls.sdk.video.ParticipantVideoViewManager;

/**
 * The manager is built from whatever conversation the provider returns at the moment of get();
 * this class asks the provider again on every call and relies on the component for any caching
 * implied by the Singleton metadata.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CallModule_ProvideParticipantVideoViewManagerFactory implements Factory<ParticipantVideoViewManager<TextureViewRenderer>> {
  public final CallModule module;

  /**
   * Supplies the conversation argument and is queried once per get() call.
   */
  public final Provider<CurrentConversation> conversationProvider;

  public CallModule_ProvideParticipantVideoViewManagerFactory(CallModule module,
      Provider<CurrentConversation> conversationProvider) {
    this.module = module;
    this.conversationProvider = conversationProvider;
  }

  @Override
  public ParticipantVideoViewManager<TextureViewRenderer> get() {
    return provideParticipantVideoViewManagerChecked(module, conversationProvider.get());
  }

  public static CallModule_ProvideParticipantVideoViewManagerFactory create(CallModule module,
      Provider<CurrentConversation> conversationProvider) {
    return new CallModule_ProvideParticipantVideoViewManagerFactory(module, conversationProvider);
  }

  /**
   * Null results from the module are rejected with NullPointerException, so dependents always
   * receive a manager.
   */
  public static ParticipantVideoViewManager<TextureViewRenderer> provideParticipantVideoViewManagerChecked(
      CallModule instance, CurrentConversation conversation) {
    return Preconditions.checkNotNullFromProvides(instance.provideParticipantVideoViewManager(conversation));
  }
}
