/*
 * Supplies a libphonenumber PhoneNumberUtil for injection, built by
 * ApplicationModule.providePhoneNumberUtil from a Context that contextProvider returns at each
 * get().
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePhoneNumberUtilFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No caching happens here: each call reruns the module method, so reuse of one PhoneNumberUtil
   * depends on the component honouring the Singleton scope metadata.
   */
  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtilChecked(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePhoneNumberUtilFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePhoneNumberUtilFactory(module, contextProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws NullPointerException on a null
   * result.
   */
  public static PhoneNumberUtil providePhoneNumberUtilChecked(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberUtil(context));
  }
}
