/*
 * Supplies FirebaseTracer objects, which take no dependencies, through a shared stateless factory
 * held in InstanceHolder.
 */
package ru.lorrevio.client.analytics.firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded as metadata here. get() does not cache, so every direct
 * call returns a new FirebaseTracer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseTracer_Factory implements Factory<FirebaseTracer> {
  @Override
  public FirebaseTracer get() {
    return newInstance();
  }

  public static FirebaseTracer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseTracer newInstance() {
    return new FirebaseTracer();
  }

  public static final class InstanceHolder {
    public static final FirebaseTracer_Factory INSTANCE = new FirebaseTracer_Factory();
  }
}
