/*
 * Produces ConversationAudioController objects from an Android Context and the
 * CurrentConversation. get() reads one value from each of the two stored providers, context first,
 * and forwards them to newInstance(), the single constructor call site. create() and the public
 * constructor only store the providers.
 */
package ru.lorrevio.client.call.device;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.conversation.CurrentConversation;

/**
 * The Singleton scope is metadata only, because the factory caches nothing and each get() yields a
 * new controller.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConversationAudioController_Factory implements Factory<ConversationAudioController> {
  public final Provider<Context> contextProvider;

  public final Provider<CurrentConversation> currentConversationProvider;

  /**
   * Providers are stored unchecked, so a null one fails with a NullPointerException only when
   * get() dereferences it.
   */
  public ConversationAudioController_Factory(Provider<Context> contextProvider,
      Provider<CurrentConversation> currentConversationProvider) {
    this.contextProvider = contextProvider;
    this.currentConversationProvider = currentConversationProvider;
  }

  @Override
  public ConversationAudioController get() {
    return newInstance(contextProvider.get(), currentConversationProvider.get());
  }

  public static ConversationAudioController_Factory create(Provider<Context> contextProvider,
      Provider<CurrentConversation> currentConversationProvider) {
    return new ConversationAudioController_Factory(contextProvider, currentConversationProvider);
  }

  public static ConversationAudioController newInstance(Context context,
      CurrentConversation currentConversation) {
    return new ConversationAudioController(context, currentConversation);
  }
}
