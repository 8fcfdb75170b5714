/*
 * Startup command that clears the stored horoscope availability by passing null to the session
 * settings gateway, then reports finish.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;

import javax.inject.Inject;

import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.injection.Injector;

/**
 * Command for resetting horoscope availability
 */

public class HoroscopeResetAvailabilityInitCommand extends BaseInitializationCommand {

    @Inject
    Lazy<ISessionSettingsGateway> mSessionSettingsGateway;

    @Override
    public void onExecute() {
        logInfo("Reset horoscope availability");
        mSessionSettingsGateway.get().setHoroscopeAvailability(null);
        notifyFinish();
    }

    public HoroscopeResetAvailabilityInitCommand() {
        super();
        // Injection runs in the constructor, so mSessionSettingsGateway is set before any
        // execute() call reaches onExecute.
        Injector.getComponent().inject(HoroscopeResetAvailabilityInitCommand.this);
    }


}
