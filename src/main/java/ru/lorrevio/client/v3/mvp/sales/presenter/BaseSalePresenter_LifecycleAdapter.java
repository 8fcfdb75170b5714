/*
 * Hands lifecycle events of a LifecycleOwner to a BaseSalePresenter. With onAny false, ON_DESTROY
 * calls onDestroy and other events do nothing; with onAny true, the event passes to
 * BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseSalePresenter_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Target presenter, fixed at construction.
     */
    public final BaseSalePresenter mReceiver;

    public BaseSalePresenter_LifecycleAdapter(BaseSalePresenter baseSalePresenter) {
        this.mReceiver = baseSalePresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        // With a null logger every matching call runs; with a non-null logger, approveCall gates
        // each call by method name.
        boolean hasLogger = methodCallsLogger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
                this.mReceiver.onDestroy();
                return;
            }
            return;
        }
        if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
            BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.mReceiver, lifecycleOwner, event);
        }
    }
}
