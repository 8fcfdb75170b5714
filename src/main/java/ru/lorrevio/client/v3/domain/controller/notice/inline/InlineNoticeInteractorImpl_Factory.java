/*
 * Builds InlineNoticeInteractorImpl objects, which need no dependencies, so the factory keeps no
 * providers and one shared factory instance can serve every caller.
 */
package ru.lorrevio.client.v3.domain.controller.notice.inline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InlineNoticeInteractorImpl_Factory implements Factory<InlineNoticeInteractorImpl> {
  @Override
  public InlineNoticeInteractorImpl get() {
    // Each call builds a new object; the Singleton scope in the metadata is not applied by this
    // method.
    return newInstance();
  }

  public static InlineNoticeInteractorImpl_Factory create() {
    // InstanceHolder is initialized by the JVM only on first access, so every create call returns
    // the same factory without any locking here.
    return InstanceHolder.INSTANCE;
  }

  public static InlineNoticeInteractorImpl newInstance() {
    return new InlineNoticeInteractorImpl();
  }

  public static final class InstanceHolder {
    public static final InlineNoticeInteractorImpl_Factory INSTANCE = new InlineNoticeInteractorImpl_Factory();
  }
}
