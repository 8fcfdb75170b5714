/*
 * Routes lifecycle events from a LifecycleOwner to an AdvancedPaymentPresenter. On the
 * specific-event pass, only ON_DESTROY is handled, invoking onLifeCycleDestroy. On the ON_ANY
 * pass, the event goes to the shared base dispatcher.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdvancedPaymentPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final AdvancedPaymentPresenter mReceiver;

    public AdvancedPaymentPresenter_LifecycleAdapter(AdvancedPaymentPresenter advancedPaymentPresenter) {
        this.mReceiver = advancedPaymentPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (!onAny) {
            // approveCall is keyed by the presenter method's name, so it must match
            // onLifeCycleDestroy rather than the event name.
            if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onLifeCycleDestroy", 1))) {
                this.mReceiver.onLifeCycleDestroy();
                return;
            }
            return;
        }
        // Every event arrives on this pass, ON_DESTROY included.
        if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
            BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.mReceiver, lifecycleOwner, event);
        }
    }
}
