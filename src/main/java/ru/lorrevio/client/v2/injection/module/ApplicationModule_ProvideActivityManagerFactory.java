/*
 * Dagger factory for ApplicationModule.provideActivityManager: each get() takes the current
 * Context from its provider and asks the module for the ActivityManager, rejecting a null result.
 */
package ru.lorrevio.client.v2.injection.module;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  public final ApplicationModule module;

  /**
   * Supplies the unqualified Context binding, which is the wrapped context from provideContext. It
   * is read on every get().
   */
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideActivityManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    return proxyProvideActivityManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideActivityManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideActivityManagerFactory(module, contextProvider);
  }

  /**
   * A static entry point that generated code can call directly. checkNotNullFromProvides throws
   * NullPointerException if getSystemService produced null.
   */
  public static ActivityManager proxyProvideActivityManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityManager(context));
  }
}
