/*
 * Supplies NoGmsLocationSettingsChecker objects through Dagger's Factory interface. The checker
 * takes no dependencies, so one shared factory instance serves every caller of create(), while
 * get() still makes a new checker each time.
 */
package ru.lorrevio.client.v3.domain.interactors.location.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoGmsLocationSettingsChecker_Factory implements Factory<NoGmsLocationSettingsChecker> {
  @Override
  public NoGmsLocationSettingsChecker get() {
    return newInstance();
  }

  public static NoGmsLocationSettingsChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoGmsLocationSettingsChecker newInstance() {
    return new NoGmsLocationSettingsChecker();
  }

  /**
   * Holder class: the JVM initializes INSTANCE only when create() first touches it, and it runs
   * that initialization once even under concurrent first access.
   */
  public static final class InstanceHolder {
    public static final NoGmsLocationSettingsChecker_Factory INSTANCE = new NoGmsLocationSettingsChecker_Factory();
  }
}
