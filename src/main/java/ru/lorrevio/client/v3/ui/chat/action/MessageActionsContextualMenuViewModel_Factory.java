/*
 * Builds MessageActionsContextualMenuViewModel, which needs no dependencies. Every caller of
 * create gets one shared factory, but each get still returns a new ViewModel.
 */
package ru.lorrevio.client.v3.ui.chat.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageActionsContextualMenuViewModel_Factory implements Factory<MessageActionsContextualMenuViewModel> {
  @Override
  public MessageActionsContextualMenuViewModel get() {
    return newInstance();
  }

  public static MessageActionsContextualMenuViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageActionsContextualMenuViewModel newInstance() {
    return new MessageActionsContextualMenuViewModel();
  }

  /**
   * The nested holder is loaded the first time create reads INSTANCE. Java class initialization
   * runs only once and is thread-safe, so every caller shares a single factory without any locking
   * here.
   */
  public static final class InstanceHolder {
    public static final MessageActionsContextualMenuViewModel_Factory INSTANCE = new MessageActionsContextualMenuViewModel_Factory();
  }
}
