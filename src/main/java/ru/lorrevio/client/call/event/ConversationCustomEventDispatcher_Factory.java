/*
 * Produces ConversationCustomEventDispatcher objects that need no dependencies, so one shared
 * factory instance serves every caller of create().
 */
package ru.lorrevio.client.call.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationCustomEventDispatcher_Factory implements Factory<ConversationCustomEventDispatcher> {
  @Override
  public ConversationCustomEventDispatcher get() {
    return newInstance();
  }

  public static ConversationCustomEventDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationCustomEventDispatcher newInstance() {
    return new ConversationCustomEventDispatcher();
  }

  /**
   * INSTANCE is built when create() first touches this holder class, and JVM class initialization
   * makes that thread-safe without locks.
   */
  public static final class InstanceHolder {
    public static final ConversationCustomEventDispatcher_Factory INSTANCE = new ConversationCustomEventDispatcher_Factory();
  }
}
