/*
 * Builds lists of initialization commands for numbered phases. getCommands maps a phase number to
 * one builder method; for a number it does not map, it logs an IllegalStateException and returns
 * null. The builders nest: getBaseCommands starts a new ArrayList, getMainCommands appends to it,
 * and getPostLoginCommands takes the main list, drops the notification-subscription command and
 * appends push-settings and counter commands. Every call creates new command instances and holds
 * no state between calls.
 */
package ru.lorrevio.client.v2.domain.initialization.command.provider;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.util.ProcessInfo;
import ru.lorrevio.client.v2.domain.initialization.command.AbTestGroupsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.AdInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.ApplicationInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.BiometricForegroundCheckCommand;
import ru.lorrevio.client.v2.domain.initialization.command.ChannelsSubscriptionCommand;
import ru.lorrevio.client.v2.domain.initialization.command.EdnaSetupCommand;
import ru.lorrevio.client.v2.domain.initialization.command.FetchVipDailyMaxContactsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.GenerateDeviceIdCommand;
import ru.lorrevio.client.v2.domain.initialization.command.HoroscopeResetAvailabilityInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.ICommand;
import ru.lorrevio.client.v2.domain.initialization.command.InitSessionCommand;
import ru.lorrevio.client.v2.domain.initialization.command.LoadChatSettingsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.LoadServerFeaturesCommand;
import ru.lorrevio.client.v2.domain.initialization.command.LoadSystemSettingsInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.NonAuthorizedAbTestGroupsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.OkTokenRegistrationCommand;
import ru.lorrevio.client.v2.domain.initialization.command.PushTokenSyncCommand;
import ru.lorrevio.client.v2.domain.initialization.command.RegistrationSyncCommand;
import ru.lorrevio.client.v2.domain.initialization.command.ReminderNotificationInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.ResetApiErrorsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.SessionSettingsResetCommand;
import ru.lorrevio.client.v2.domain.initialization.command.UpdateCountersCommand;
import ru.lorrevio.client.v2.domain.initialization.command.UpdateNotificationSubscriptionsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.WarmUpCaptchaCommand;
import ru.lorrevio.client.v2.domain.initialization.command.statistics.AnalyticsInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.statistics.AppMetricaInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.statistics.CheckPushSettingsCommand;

public class InitializationCommandsProvider implements ICommandsProvider {
    /**
     * Log tag used when an unmapped phase is reported.
     */
    public static final String TAG = InitializationCommandsProvider.class.getSimpleName();

    @Inject
    public InitializationCommandsProvider() {
    }

    @Nullable
    @Override
    public List<ICommand> getCommands(int phase) {
        // Phases 0 to 2 and 4 to 8 are mapped; 3, negative values and anything above 8 fall to the
        // default branch.
        switch (phase) {
            case 0:
                return getAppStartCommands();
            case 1:
                return getSessionInitCommands();
            case 2:
                return getMainCommands();
            case 4:
                return getReminderCommands();
            case 5:
                return getForegroundCommands();
            case 6:
                return getPostLoginCommands();
            case 7:
                return getSessionResetCommands();
            case 8:
                // Phase 8 yields only the two base commands, without the main-phase additions.
                return getBaseCommands();
            default:
                final String message = "Wrong provide function for phase " + phase;
                // The exception is logged, not thrown, so a bad phase reaches the caller as null
                // and must be checked there.
                LogHelper.logThrowable(TAG, new IllegalStateException(message));
                return null;
        }
    }

    /**
     * Worked count: the main list has 14 commands, removal leaves 13, and the two appends give 15.
     * The relative order of the remaining main commands is kept.
     */
    public final List<ICommand> getPostLoginCommands() {
        final List<ICommand> commands = getMainCommands();
        // This works only because getMainCommands returns a fresh mutable ArrayList; every
        // instance of that type is removed, wherever it sits.
        commands.removeIf(iCommand -> iCommand instanceof UpdateNotificationSubscriptionsCommand);
        commands.add(new CheckPushSettingsCommand());
        commands.add(new UpdateCountersCommand());
        return commands;
    }

    /**
     * Order is base commands first, then these twelve, giving 14 in all; this method mutates the
     * list it receives from getBaseCommands.
     */
    public final List<ICommand> getMainCommands() {
        final List<ICommand> commands = getBaseCommands();
        commands.add(new LoadSystemSettingsInitCommand());
        commands.add(new FetchVipDailyMaxContactsCommand());
        commands.add(new ChannelsSubscriptionCommand());
        commands.add(new AbTestGroupsCommand());
        commands.add(new HoroscopeResetAvailabilityInitCommand());
        commands.add(new RegistrationSyncCommand());
        // The same command type is also built at app start with true; here it is built with false.
        commands.add(new EdnaSetupCommand(false));
        commands.add(new PushTokenSyncCommand());
        commands.add(new OkTokenRegistrationCommand());
        commands.add(new LoadChatSettingsCommand());
        commands.add(new UpdateNotificationSubscriptionsCommand());
        commands.add(new ResetApiErrorsCommand());
        return commands;
    }

    public final List<ICommand> getSessionResetCommands() {
        final List<ICommand> commands = new ArrayList<>();
        commands.add(new SessionSettingsResetCommand());
        return commands;
    }

    public final List<ICommand> getSessionInitCommands() {
        final List<ICommand> commands = new ArrayList<>();
        commands.add(new WarmUpCaptchaCommand());
        commands.add(new InitSessionCommand());
        commands.add(new AdInitCommand());
        commands.add(new AnalyticsInitCommand());
        return commands;
    }

    public final List<ICommand> getForegroundCommands() {
        final List<ICommand> commands = new ArrayList<>();
        commands.add(new CheckPushSettingsCommand());
        commands.add(new UpdateCountersCommand());
        commands.add(new BiometricForegroundCheckCommand());
        return commands;
    }

    public final List<ICommand> getAppStartCommands() {
        // Read once per call; outside the main process the list has three commands instead of
        // four.
        final boolean isMainProcess = ProcessInfo.INSTANCE.isMainProcess();
        final List<ICommand> commands = new ArrayList<>();
        commands.add(new AppMetricaInitCommand());
        commands.add(new ApplicationInitCommand());
        if (isMainProcess) {
            commands.add(new GenerateDeviceIdCommand());
        }
        // Added after the process check, so it runs in every process.
        commands.add(new EdnaSetupCommand(true));
        return commands;
    }

    public final List<ICommand> getReminderCommands() {
        // Unlike the other builders, this list is immutable, and adding to or removing from it
        // throws UnsupportedOperationException.
        return Collections.singletonList(new ReminderNotificationInitCommand());
    }

    public final List<ICommand> getBaseCommands() {
        // Must stay a mutable list, because getMainCommands and getPostLoginCommands append to and
        // remove from the list returned here.
        final List<ICommand> strictCommands = new ArrayList<>();
        strictCommands.add(new LoadServerFeaturesCommand());
        strictCommands.add(new NonAuthorizedAbTestGroupsCommand());
        return strictCommands;
    }
}
