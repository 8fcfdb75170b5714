/*
 * Produces ChatBottomSheetInteractor objects, which take no dependencies. create() hands out one
 * shared factory, and each get() constructs a new interactor.
 */
package ru.lorrevio.client.v3.ui.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata. get() does no caching, so this class never
 * reuses an interactor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatBottomSheetInteractor_Factory implements Factory<ChatBottomSheetInteractor> {
  @Override
  public ChatBottomSheetInteractor get() {
    return newInstance();
  }

  public static ChatBottomSheetInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatBottomSheetInteractor newInstance() {
    return new ChatBottomSheetInteractor();
  }

  public static final class InstanceHolder {
    public static final ChatBottomSheetInteractor_Factory INSTANCE = new ChatBottomSheetInteractor_Factory();
  }
}
