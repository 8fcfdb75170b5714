/*
 * Initialization step that asks the SystemSettingsController to fetch system settings and logs
 * once they arrive. The constructor has the component inject the Lazy controller field. onExecute
 * then starts the fetch with the callback held in settingsCallback, and the command reports
 * completion straight after starting it.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import androidx.annotation.Nullable;

import dagger.Lazy;

import javax.inject.Inject;

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks;
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.injection.Injector;

public class LoadSystemSettingsInitCommand extends BaseInitializationCommand {

    @Inject
    Lazy<SystemSettingsController> mSystemSettingsController;

    /**
     * Injection happens here, so mSystemSettingsController is set before onExecute can call get()
     * on it.
     */
    public LoadSystemSettingsInitCommand() {
        Injector.getComponent().inject(this);
    }


    public final Callbacks.FetchSystemSettingsCallback settingsCallback = new Callbacks.FetchSystemSettingsCallback() {
        @Override
        public void onSystemSettingsFetched(ISessionSettingsGateway gateway) {
            logInfo("System settings are loaded");
        }

        @Override
        public void onError(@Nullable ProcessErrorInfo errorInfo) {

        }
    };

    @Override
    public void onExecute() {
        mSystemSettingsController.get().fetchSystemSettings(true, settingsCallback);
        // notifyFinish runs as soon as fetchSystemSettings returns, not from the callback, so
        // completion is signalled whether or not onSystemSettingsFetched has run yet.
        notifyFinish();
    }
}
