/*
 * Routes lifecycle events to a SupportFormPresenter. The catch-all pass goes through the base
 * presenter adapter's dispatchOnLifecycle, while create and destroy events call the presenter's
 * own onCreate and onDestroy. When a logger is given, each call first needs its approval by name.
 */
package ru.lorrevio.client.v3.mvp.support_form.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class SupportFormPresenter_LifecycleAdapter implements GeneratedAdapter {
  public final SupportFormPresenter presenter;

  public SupportFormPresenter_LifecycleAdapter(SupportFormPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger panel) {
    boolean hasLogger = panel != null;
    if (onAny) {
      // Only the catch-all pass reaches the base adapter, and it is approved with flag 4 rather
      // than the 1 used for the single-event calls below.
      if (!hasLogger || panel.approveCall("onLifecycle", 4)) {
        BaseLifecyclePresenter_LifecycleAdapter.dispatchOnLifecycle(presenter, owner, event);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || panel.approveCall("onCreate", 1)) {
        presenter.onCreate();
      }
      return;
    }
    // Events other than create and destroy fall past both checks and call nothing.
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || panel.approveCall("onDestroy", 1)) {
        presenter.onDestroy();
      }
    }
  }
}
