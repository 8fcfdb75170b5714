/*
 * Provides a LocalBroadcastManager binding: the factory stores the module and a Context provider,
 * and each get() combines them through provideLocalBroadcastManagerChecked, which also guards
 * against a null return.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLocalBroadcastManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Fetches the Context first, then calls the module; an exception from either is not caught here
   * and reaches the caller of get().
   */
  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManagerChecked(module, contextProvider.get());
  }

  /**
   * Static constructor used instead of new; it only stores the two arguments and calls neither of
   * them, so creating the factory has no side effects.
   */
  public static ApplicationModule_ProvideLocalBroadcastManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager provideLocalBroadcastManagerChecked(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalBroadcastManager(context));
  }
}
