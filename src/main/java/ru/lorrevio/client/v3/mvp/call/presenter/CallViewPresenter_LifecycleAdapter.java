/*
 * Calls CallViewPresenter's onCreate on ON_CREATE. On the onAny pass it sends every event,
 * ON_CREATE included, to onLifecycle through the base presenter adapter's static helper; no other
 * no-argument callback is wired.
 */
package ru.lorrevio.client.v3.mvp.call.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.MethodCallsLogger;

import androidx.lifecycle.LifecycleOwner;

public class CallViewPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final CallViewPresenter callViewPresenter;

    public CallViewPresenter_LifecycleAdapter(CallViewPresenter callViewPresenter) {
        this.callViewPresenter = callViewPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
                BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.callViewPresenter, lifecycleOwner, event);
                return;
            }
            return;
        }
        // ON_CREATE is the only event with a specific call here; every other event leaves this
        // pass without touching the presenter.
        if (event == Lifecycle.Event.ON_CREATE && (!hasLogger || methodCallsLogger.approveCall("onCreate", 1))) {
            this.callViewPresenter.onCreate();
        }
    }
}
