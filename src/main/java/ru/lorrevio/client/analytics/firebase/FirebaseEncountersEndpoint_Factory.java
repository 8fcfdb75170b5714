/*
 * Supplies FirebaseEncountersEndpoint objects, which need no dependencies. The stateless factory
 * is shared through InstanceHolder, while each get() builds a new endpoint.
 */
package ru.lorrevio.client.analytics.firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseEncountersEndpoint_Factory implements Factory<FirebaseEncountersEndpoint> {
  @Override
  public FirebaseEncountersEndpoint get() {
    return newInstance();
  }

  public static FirebaseEncountersEndpoint_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseEncountersEndpoint newInstance() {
    return new FirebaseEncountersEndpoint();
  }

  // JVM class initialisation creates INSTANCE once, on first use, with no explicit locking.
  public static final class InstanceHolder {
    public static final FirebaseEncountersEndpoint_Factory INSTANCE = new FirebaseEncountersEndpoint_Factory();
  }
}
