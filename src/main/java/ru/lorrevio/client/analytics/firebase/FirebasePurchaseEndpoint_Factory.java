/*
 * Supplies FirebasePurchaseEndpoint objects, which take no constructor arguments. One shared
 * factory from InstanceHolder serves all create() callers, and get() returns a new endpoint each
 * time.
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
public final class FirebasePurchaseEndpoint_Factory implements Factory<FirebasePurchaseEndpoint> {
  @Override
  public FirebasePurchaseEndpoint get() {
    return newInstance();
  }

  public static FirebasePurchaseEndpoint_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePurchaseEndpoint newInstance() {
    return new FirebasePurchaseEndpoint();
  }

  // The holder class defers building INSTANCE until first use, and the JVM guarantees it is built
  // once.
  public static final class InstanceHolder {
    public static final FirebasePurchaseEndpoint_Factory INSTANCE = new FirebasePurchaseEndpoint_Factory();
  }
}
