/*
 * Supplies EncountersVoteCounter objects to Dagger. The counter has no dependencies, so create()
 * hands out one shared factory, while get() builds a new counter on every call.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EncountersVoteCounter_Factory implements Factory<EncountersVoteCounter> {
  @Override
  public EncountersVoteCounter get() {
    return newInstance();
  }

  public static EncountersVoteCounter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncountersVoteCounter newInstance() {
    return new EncountersVoteCounter();
  }

  /**
   * The holder defers creating the shared factory until create() first touches it, and JVM class
   * initialisation makes that happen exactly once.
   */
  public static final class InstanceHolder {
    public static final EncountersVoteCounter_Factory INSTANCE = new EncountersVoteCounter_Factory();
  }
}
