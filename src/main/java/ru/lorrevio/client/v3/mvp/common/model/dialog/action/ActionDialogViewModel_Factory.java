/*
 * Builds ActionDialogViewModel objects without any dependencies; create() always returns the same
 * factory, while get() and newInstance() construct a new view model on each call.
 */
package ru.lorrevio.client.v3.mvp.common.model.dialog.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionDialogViewModel_Factory implements Factory<ActionDialogViewModel> {
  @Override
  public ActionDialogViewModel get() {
    return newInstance();
  }

  public static ActionDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionDialogViewModel newInstance() {
    return new ActionDialogViewModel();
  }

  /**
   * The JVM initializes this holder only once, so INSTANCE is a single factory shared by all
   * create() callers.
   */
  public static final class InstanceHolder {
    public static final ActionDialogViewModel_Factory INSTANCE = new ActionDialogViewModel_Factory();
  }
}
