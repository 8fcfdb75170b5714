/*
 * Supplies ChannelInfoSharedPreferences instances to Dagger, each built from an Android Context
 * resolved from the stored provider inside get().
 */
package ru.lorrevio.client.v2.data.source.local.account.sp;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation here carries no scope name, unlike the Singleton-scoped sibling factories,
 * so the binding is recorded as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChannelInfoSharedPreferences_Factory implements Factory<ChannelInfoSharedPreferences> {
  public final Provider<Context> contextProvider;

  public ChannelInfoSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelInfoSharedPreferences get() {
    // Each call yields a new object.
    return newInstance(contextProvider.get());
  }

  public static ChannelInfoSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new ChannelInfoSharedPreferences_Factory(contextProvider);
  }

  public static ChannelInfoSharedPreferences newInstance(Context context) {
    return new ChannelInfoSharedPreferences(context);
  }
}
