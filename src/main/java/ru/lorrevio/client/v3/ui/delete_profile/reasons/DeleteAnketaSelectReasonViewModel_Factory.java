/*
 * Supplies DeleteAnketaSelectReasonViewModel instances, which need no dependencies. create always
 * returns the one factory held in InstanceHolder, while get and newInstance build a new view model
 * on each call.
 */
package ru.lorrevio.client.v3.ui.delete_profile.reasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeleteAnketaSelectReasonViewModel_Factory implements Factory<DeleteAnketaSelectReasonViewModel> {
  @Override
  public DeleteAnketaSelectReasonViewModel get() {
    return newInstance();
  }

  public static DeleteAnketaSelectReasonViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteAnketaSelectReasonViewModel newInstance() {
    return new DeleteAnketaSelectReasonViewModel();
  }

  /**
   * The nested holder class builds the shared factory only when create first reads INSTANCE. It
   * relies on the JVM's thread-safe class initialization.
   */
  public static final class InstanceHolder {
    public static final DeleteAnketaSelectReasonViewModel_Factory INSTANCE = new DeleteAnketaSelectReasonViewModel_Factory();
  }
}
