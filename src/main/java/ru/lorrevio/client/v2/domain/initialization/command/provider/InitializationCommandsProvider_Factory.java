/*
 * Dagger-generated factory that builds InitializationCommandsProvider through its no-argument
 * constructor. create returns one shared factory held by a nested holder class, and get and
 * newInstance return a new provider on every call.
 */
package ru.lorrevio.client.v2.domain.initialization.command.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InitializationCommandsProvider_Factory implements Factory<InitializationCommandsProvider> {
  @Override
  public InitializationCommandsProvider get() {
    return newInstance();
  }

  public static InitializationCommandsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitializationCommandsProvider newInstance() {
    return new InitializationCommandsProvider();
  }

  public static final class InstanceHolder {
    public static final InitializationCommandsProvider_Factory INSTANCE = new InitializationCommandsProvider_Factory();
  }
}
