/*
 * Supplies ConversationHolder objects, each built around a ConversationEventsObserver taken from
 * the one stored provider. get() asks that provider for an observer and passes it to
 * newInstance(), which calls the constructor.
 */
package ru.lorrevio.client.call.conversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.event.ConversationEventsObserver;

/**
 * The Singleton scope is recorded only as metadata. get() keeps no cached holder and constructs a
 * new one on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConversationHolder_Factory implements Factory<ConversationHolder> {
  public final Provider<ConversationEventsObserver> conversationEventsObserverProvider;

  public ConversationHolder_Factory(
      Provider<ConversationEventsObserver> conversationEventsObserverProvider) {
    this.conversationEventsObserverProvider = conversationEventsObserverProvider;
  }

  @Override
  public ConversationHolder get() {
    return newInstance(conversationEventsObserverProvider.get());
  }

  public static ConversationHolder_Factory create(
      Provider<ConversationEventsObserver> conversationEventsObserverProvider) {
    return new ConversationHolder_Factory(conversationEventsObserverProvider);
  }

  public static ConversationHolder newInstance(
      ConversationEventsObserver conversationEventsObserver) {
    return new ConversationHolder(conversationEventsObserver);
  }
}
