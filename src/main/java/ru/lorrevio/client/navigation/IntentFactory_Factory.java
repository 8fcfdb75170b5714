/*
 * Builds IntentFactory objects for Dagger from two providers, a Context and a String, which are
 * stored when the factory is made through create or the constructor. Each get call pulls a fresh
 * value from both providers and passes them, context first, to newInstance; the Named qualifier
 * metadata records that one parameter is qualified.
 */
package ru.lorrevio.client.navigation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class IntentFactory_Factory implements Factory<IntentFactory> {
  public final Provider<Context> contextProvider;

  public final Provider<String> stringProvider;

  public IntentFactory_Factory(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public IntentFactory get() {
    // Context is fetched before the string, matching the order of newInstance's parameters.
    return newInstance(contextProvider.get(), stringProvider.get());
  }

  public static IntentFactory_Factory create(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    return new IntentFactory_Factory(contextProvider, stringProvider);
  }

  public static IntentFactory newInstance(Context context, String mambaPackageName) {
    return new IntentFactory(context, mambaPackageName);
  }
}
