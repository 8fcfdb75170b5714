/*
 * Dispatches lifecycle events of a LifecycleOwner to a SettingsPaymentsPresenter. In the
 * specific-event pass, ON_CREATE calls onCreate and nothing else is handled. In the ON_ANY pass,
 * every event goes to the shared base-presenter dispatcher.
 */
package ru.lorrevio.client.v3.mvp.settings.presenter.payments;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SettingsPaymentsPresenter_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Presenter this adapter drives.
     */
    public final SettingsPaymentsPresenter mReceiver;

    public SettingsPaymentsPresenter_LifecycleAdapter(SettingsPaymentsPresenter settingsPaymentsPresenter) {
        this.mReceiver = settingsPaymentsPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        // Each presenter call is made only if there is no logger or the logger approves that
        // method name.
        boolean hasLogger = methodCallsLogger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE && (!hasLogger || methodCallsLogger.approveCall("onCreate", 1))) {
                this.mReceiver.onCreate();
                return;
            }
            return;
        }
        if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
            BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.mReceiver, lifecycleOwner, event);
        }
    }
}
