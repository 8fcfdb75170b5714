/*
 * Drives UpdateLocationPresenter from its owner's lifecycle. The onAny pass hands every event to
 * onLifecycle through the base presenter adapter's static helper, and the other pass calls
 * onCreate on ON_CREATE and onStart on ON_START. Resume, pause, stop and destroy reach the
 * presenter only through onLifecycle.
 */
package ru.lorrevio.client.v3.mvp.account.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class UpdateLocationPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final UpdateLocationPresenter updateLocationPresenter;

    public UpdateLocationPresenter_LifecycleAdapter(UpdateLocationPresenter updateLocationPresenter) {
        this.updateLocationPresenter = updateLocationPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            // This uses the same name and number as the base adapter's own approval, so with a
            // shared logger onLifecycle is not run twice for one event.
            if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
                BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.updateLocationPresenter, lifecycleOwner, event);
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || methodCallsLogger.approveCall("onCreate", 1)) {
                this.updateLocationPresenter.onCreate();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START && (!hasLogger || methodCallsLogger.approveCall("onStart", 1))) {
            this.updateLocationPresenter.onStart();
        }
    }
}
