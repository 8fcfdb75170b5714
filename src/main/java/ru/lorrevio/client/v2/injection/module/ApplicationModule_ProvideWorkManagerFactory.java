/*
 * Provides WorkManager from ApplicationModule.provideWorkManager; unlike the Context-taking
 * factories beside it, it needs no other input, so it holds only the module.
 */
package ru.lorrevio.client.v2.injection.module;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideWorkManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again; a null WorkManager causes NullPointerException through
   * checkNotNullFromProvides.
   */
  @Override
  public WorkManager get() {
    return provideWorkManagerChecked(module);
  }

  /**
   * Only captures the module; no WorkManager is obtained until get() is called.
   */
  public static ApplicationModule_ProvideWorkManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideWorkManagerFactory(module);
  }

  public static WorkManager provideWorkManagerChecked(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager());
  }
}
