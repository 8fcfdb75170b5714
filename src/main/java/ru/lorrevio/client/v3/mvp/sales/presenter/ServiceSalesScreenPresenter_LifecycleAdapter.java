/*
 * Passes lifecycle events from a LifecycleOwner to a ServiceSalesScreenPresenter. The
 * specific-event pass runs onDestroy for ON_DESTROY only. The ON_ANY pass routes every event to
 * the base presenter dispatcher, subject to the logger's approval.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ServiceSalesScreenPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final ServiceSalesScreenPresenter mReceiver;

    public ServiceSalesScreenPresenter_LifecycleAdapter(ServiceSalesScreenPresenter serviceSalesScreenPresenter) {
        this.mReceiver = serviceSalesScreenPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // Non-destroy events, and destroy calls the logger rejects, leave this pass without
        // touching the presenter.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
                this.mReceiver.onDestroy();
                return;
            }
            return;
        }
        // Reached only when the runtime calls with onAny true.
        if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
            BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.mReceiver, lifecycleOwner, event);
        }
    }
}
