/*
 * Builds a BiometricManager for injection: get() resolves a Context from contextProvider, passes
 * it to ApplicationModule.provideBiometricManager and returns the result only if it is non-null.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;

import androidx.biometric.BiometricManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideBiometricManagerFactory implements Factory<BiometricManager> {
  public final ApplicationModule module;

  /**
   * Resolved lazily, once per get() call and not at construction, so no Context is fetched until a
   * BiometricManager is requested.
   */
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideBiometricManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricManager get() {
    return provideBiometricManagerChecked(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideBiometricManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideBiometricManagerFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module returns null, so
   * callers never receive a null BiometricManager.
   */
  public static BiometricManager provideBiometricManagerChecked(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricManager(context));
  }
}
