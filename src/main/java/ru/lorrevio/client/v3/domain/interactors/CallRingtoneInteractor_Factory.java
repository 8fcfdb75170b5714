/*
 * Builds CallRingtoneInteractor from an Android Context, AudioManager and Vibrator. The
 * constructor and create only store the providers; get resolves all three in that order and
 * constructs the interactor through newInstance.
 */
package ru.lorrevio.client.v3.domain.interactors;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded as metadata only; each get still constructs a new interactor, so keeping
 * one shared instance is left to the caller.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CallRingtoneInteractor_Factory implements Factory<CallRingtoneInteractor> {
  public final Provider<Context> contextProvider;

  public final Provider<AudioManager> audioManagerProvider;

  /**
   * Resolved at each get; which Vibrator instance arrives depends on the binding behind this
   * provider.
   */
  public final Provider<Vibrator> vibratorProvider;

  public CallRingtoneInteractor_Factory(Provider<Context> contextProvider,
      Provider<AudioManager> audioManagerProvider, Provider<Vibrator> vibratorProvider) {
    this.contextProvider = contextProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.vibratorProvider = vibratorProvider;
  }

  @Override
  public CallRingtoneInteractor get() {
    return newInstance(contextProvider.get(), audioManagerProvider.get(), vibratorProvider.get());
  }

  public static CallRingtoneInteractor_Factory create(Provider<Context> contextProvider,
      Provider<AudioManager> audioManagerProvider, Provider<Vibrator> vibratorProvider) {
    return new CallRingtoneInteractor_Factory(contextProvider, audioManagerProvider, vibratorProvider);
  }

  public static CallRingtoneInteractor newInstance(Context context, AudioManager audioManager,
      Vibrator vibrator) {
    return new CallRingtoneInteractor(context, audioManager, vibrator);
  }
}
