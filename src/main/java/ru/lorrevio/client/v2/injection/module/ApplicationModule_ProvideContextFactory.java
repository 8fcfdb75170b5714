/*
 * Exposes the Context that ApplicationModule.provideContext returns as an injectable binding, with
 * no further dependencies of its own.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every invocation; the singleton scope noted in the metadata is not
   * enforced by this class.
   */
  @Override
  public Context get() {
    return provideContextChecked(module);
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  /**
   * A null Context from the module fails here with NullPointerException rather than reaching
   * dependents.
   */
  public static Context provideContextChecked(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
