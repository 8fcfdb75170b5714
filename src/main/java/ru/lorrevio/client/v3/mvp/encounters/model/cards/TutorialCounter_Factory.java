/*
 * Supplies TutorialCounter objects to Dagger. The class needs no dependencies, so one shared
 * factory comes from create(), and get() constructs a fresh counter each time.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialCounter_Factory implements Factory<TutorialCounter> {
  @Override
  public TutorialCounter get() {
    return newInstance();
  }

  public static TutorialCounter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TutorialCounter newInstance() {
    return new TutorialCounter();
  }

  /**
   * The nested class keeps INSTANCE creation lazy until create() first runs, and JVM class
   * initialisation ensures it happens only once.
   */
  public static final class InstanceHolder {
    public static final TutorialCounter_Factory INSTANCE = new TutorialCounter_Factory();
  }
}
