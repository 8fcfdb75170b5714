/*
 * Supplies PhotoTipsCounter objects to Dagger with no dependencies. create() returns a single
 * shared factory, and each get() returns a newly constructed counter.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoTipsCounter_Factory implements Factory<PhotoTipsCounter> {
  @Override
  public PhotoTipsCounter get() {
    return newInstance();
  }

  public static PhotoTipsCounter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoTipsCounter newInstance() {
    return new PhotoTipsCounter();
  }

  /**
   * Lazy holder: INSTANCE is built when the class first initialises, which the JVM performs once
   * even under concurrent access.
   */
  public static final class InstanceHolder {
    public static final PhotoTipsCounter_Factory INSTANCE = new PhotoTipsCounter_Factory();
  }
}
