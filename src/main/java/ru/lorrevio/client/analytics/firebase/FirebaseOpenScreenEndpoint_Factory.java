/*
 * Supplies FirebaseOpenScreenEndpoint objects without dependencies. create() hands every caller
 * the one stateless factory kept in InstanceHolder, but each get() constructs a fresh endpoint.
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
public final class FirebaseOpenScreenEndpoint_Factory implements Factory<FirebaseOpenScreenEndpoint> {
  @Override
  public FirebaseOpenScreenEndpoint get() {
    return newInstance();
  }

  public static FirebaseOpenScreenEndpoint_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseOpenScreenEndpoint newInstance() {
    return new FirebaseOpenScreenEndpoint();
  }

  // INSTANCE is created lazily and only once, when the JVM first initialises this holder.
  public static final class InstanceHolder {
    public static final FirebaseOpenScreenEndpoint_Factory INSTANCE = new FirebaseOpenScreenEndpoint_Factory();
  }
}
