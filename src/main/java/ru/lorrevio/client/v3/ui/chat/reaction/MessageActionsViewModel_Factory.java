/*
 * Supplies MessageActionsViewModel, which needs no dependencies, through one shared factory.
 * create returns the singleton from InstanceHolder, while each get() builds a new view model.
 */
package ru.lorrevio.client.v3.ui.chat.reaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageActionsViewModel_Factory implements Factory<MessageActionsViewModel> {
  @Override
  public MessageActionsViewModel get() {
    return newInstance();
  }

  public static MessageActionsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageActionsViewModel newInstance() {
    return new MessageActionsViewModel();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created once, on the first
   * create() call.
   */
  public static final class InstanceHolder {
    public static final MessageActionsViewModel_Factory INSTANCE = new MessageActionsViewModel_Factory();
  }
}
