/*
 * Dagger factory for NoticeViewFactory, which has no dependencies, so the factory itself is
 * stateless and one shared instance serves every caller of create.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NoticeViewFactory_Factory implements Factory<NoticeViewFactory> {
  @Override
  public NoticeViewFactory get() {
    // Each call builds a fresh NoticeViewFactory, and nothing here caches the result.
    return newInstance();
  }

  public static NoticeViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoticeViewFactory newInstance() {
    return new NoticeViewFactory();
  }

  /**
   * The holder class postpones creating the shared factory until INSTANCE is first read.
   */
  public static final class InstanceHolder {
    public static final NoticeViewFactory_Factory INSTANCE = new NoticeViewFactory_Factory();
  }
}
