/*
 * Provides a String package name, qualified with javax.inject.Named, by passing a Context from
 * contextProvider to ApplicationModule.providePackageName.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata means this String is matched only where the same Named qualifier is
 * requested, keeping it apart from other String bindings.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvidePackageNameFactory implements Factory<String> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePackageNameFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providePackageNameChecked(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePackageNameFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePackageNameFactory(module, contextProvider);
  }

  /**
   * A null name from the module is rejected with NullPointerException instead of being injected.
   */
  public static String providePackageNameChecked(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageName(context));
  }
}
