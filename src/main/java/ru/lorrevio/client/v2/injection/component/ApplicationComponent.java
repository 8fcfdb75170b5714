/*
 * Declares the root Dagger graph for the app. The listed modules supply the bindings, and Dagger
 * generates the implementation of this interface. Through the inherited AndroidInjector,
 * inject(MambaApplication) fills the application's own @Inject members. Many objects built outside
 * the graph (init commands, workers, a receiver, services, error strategies, a view, a
 * deserializer) call their inject overload to get their members set, and a few provision methods
 * return single objects directly. The graph is built through the nested Builder, and bindings
 * marked @Singleton are then shared for as long as that component instance lives.
 */
package ru.lorrevio.client.v2.injection.component;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.WorkManager;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.core_module.push.PushRepository;
import ru.lorrevio.client.gcm.PushTokenRetrieveStrategy;
import ru.lorrevio.client.receiver.InstallTracker;
import ru.lorrevio.client.receiver.LocalNotificationReceiver;
import ru.lorrevio.client.service.call.AnswerCallService;
import ru.lorrevio.client.service.call.HeadsUpCallNotificationService;
import ru.lorrevio.client.service.gcm.GcmWorker;
import ru.lorrevio.client.service.remote.RemoteDevicesService;
import ru.lorrevio.client.store.ProprietarySoftModule;
import ru.lorrevio.client.update.AppUpdateModule;
import ru.lorrevio.client.util.Timer;
import ru.lorrevio.client.v2.data.source.local.account.IPermissionLocalSource;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.domain.initialization.command.AbTestGroupsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.ApplicationInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.BiometricForegroundCheckCommand;
import ru.lorrevio.client.v2.domain.initialization.command.ChannelsSubscriptionCommand;
import ru.lorrevio.client.v2.domain.initialization.command.EdnaSetupCommand;
import ru.lorrevio.client.v2.domain.initialization.command.FetchVipDailyMaxContactsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.GenerateDeviceIdCommand;
import ru.lorrevio.client.v2.domain.initialization.command.HoroscopeResetAvailabilityInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.InitSessionCommand;
import ru.lorrevio.client.v2.domain.initialization.command.LoadChatSettingsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.LoadServerFeaturesCommand;
import ru.lorrevio.client.v2.domain.initialization.command.LoadSystemSettingsInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.MindBoxInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.NonAuthorizedAbTestGroupsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.OkTokenRegistrationCommand;
import ru.lorrevio.client.v2.domain.initialization.command.PushTokenSyncCommand;
import ru.lorrevio.client.v2.domain.initialization.command.RegistrationSyncCommand;
import ru.lorrevio.client.v2.domain.initialization.command.ReminderNotificationInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.SessionSettingsResetCommand;
import ru.lorrevio.client.v2.domain.initialization.command.UpdateCountersCommand;
import ru.lorrevio.client.v2.domain.initialization.command.UpdateNotificationSubscriptionsCommand;
import ru.lorrevio.client.v2.domain.initialization.command.WarmUpCaptchaCommand;
import ru.lorrevio.client.v2.domain.initialization.command.statistics.AnalyticsInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.statistics.AppMetricaInitCommand;
import ru.lorrevio.client.v2.domain.initialization.command.statistics.CheckPushSettingsCommand;
import ru.lorrevio.client.v2.domain.social.advertising.MambaAdView;
import ru.lorrevio.client.v2.injection.module.ApiModule;
import ru.lorrevio.client.v2.injection.module.ApplicationModule;
import ru.lorrevio.client.v2.injection.module.CallModule;
import ru.lorrevio.client.v2.injection.module.DataSourceModule;
import ru.lorrevio.client.v2.injection.module.DbModule;
import ru.lorrevio.client.v2.injection.module.DispatcherModule;
import ru.lorrevio.client.v2.injection.module.GlobalChannelModule;
import ru.lorrevio.client.v2.injection.module.InitializationCommandsModule;
import ru.lorrevio.client.v2.injection.module.NetworkModule;
import ru.lorrevio.client.v2.injection.module.NoticeActionModule;
import ru.lorrevio.client.v2.injection.module.NoticeModule;
import ru.lorrevio.client.v2.injection.module.RepoModule;
import ru.lorrevio.client.v2.injection.module.SocialMethodsModule;
import ru.lorrevio.client.v2.injection.module.UtilsModule;
import ru.lorrevio.client.v2.injection.module.ViewModule;
import ru.lorrevio.client.v2.injection.module.activity.CommonActivitiesModule;
import ru.lorrevio.client.v2.injection.module.model.ViewModelModule;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.GdprActivateStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.IpBlockedResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.NeedEmailConfirmationResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.NetworkConnectionLostResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.NotAuthorizedResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.RealStatusResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.SSLResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.TrackerBlockErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.TrackerUpdateResolveStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.UserBannedResolveStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.UserDeletedResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.error.resolve.custom.UserPersonalRejectedResolveErrorStrategy;
import ru.lorrevio.client.v2.network.api.retrofit.serialization.ChannelDataDeserializer;
import ru.lorrevio.client.v2.utils.ReminderUtils;
import ru.lorrevio.client.v2.view.menu.NavigationMenuViewModel;
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler;
import ru.lorrevio.client.v3.mvp.photoupload.model.UploadPhotoWorker;
import ru.lorrevio.client.v3.ui.notice.InlineNoticeRegistry;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        ApplicationModule.class,
        UtilsModule.class,
        DataSourceModule.class,
        CommonActivitiesModule.class,
        ViewModelModule.class,
        ViewModule.class,
        ApiModule.class,
        NetworkModule.class,
        RepoModule.class,
        DbModule.class,
        NoticeModule.class,
        NoticeActionModule.class,
        ProprietarySoftModule.class,
        AppUpdateModule.class,
        GlobalChannelModule.class,
        InitializationCommandsModule.class,
        DispatcherModule.class,
        SocialMethodsModule.class,
        CallModule.class
})
public interface ApplicationComponent extends AndroidInjector<MambaApplication> {

    // <editor-fold desc="Common">

    void inject(ApplicationInitCommand applicationInitCommand);

    // Each inject overload is a member-injection method: Dagger writes the @Inject fields and
    // methods of the instance passed in and returns nothing. Those fields stay unset until this
    // method has run on that instance.
    void inject(@NotNull AppMetricaInitCommand appMetricaInitCommand);

    void inject(@NotNull AnalyticsInitCommand analyticsInitCommand);

    void inject(LoadChatSettingsCommand loadChatSettingsCommand);

    void inject(LoadSystemSettingsInitCommand loadSystemSettingsInitCommand);

    void inject(HoroscopeResetAvailabilityInitCommand horoscopeResetAvailabilityInitCommand);

    void inject(@NotNull AbTestGroupsCommand abTestGroupsCommand);

    void inject(@NotNull GenerateDeviceIdCommand generateDeviceIdCommand);

    void inject(@NotNull NonAuthorizedAbTestGroupsCommand nonAuthorizedAbTestGroupsCommand);

    void inject(@NotNull WarmUpCaptchaCommand warmUpCaptchaCommand);

    void inject(@NotNull RegistrationSyncCommand registrationSyncCommand);

    void inject(@NotNull InlineNoticeRegistry inlineNoticeRegistry);
    // </editor-fold>

    // <editor-fold desc="Session">

    void inject(InitSessionCommand initSessionCommand);

    void inject(@NotNull SessionSettingsResetCommand sessionSettingsResetCommand);

    // </editor-fold>
    // <editor-fold desc="Counters">

    void inject(@NotNull UpdateCountersCommand updateCountersCommand);

    // </editor-fold>

    // <editor-fold desc="Push">

    void inject(ChannelDataDeserializer channelDataDeserializer);

    void inject(@NotNull PushTokenSyncCommand pushTokenSyncCommand);

    void inject(@NotNull ChannelsSubscriptionCommand channelsSubscriptionCommand);

    // </editor-fold>

    // <editor-fold desc="Other">

    void inject(@NonNull InstallTracker installTracker);

    void inject(ReminderNotificationInitCommand reminderNotificationInitCommand);

    void inject(@NotNull UpdateNotificationSubscriptionsCommand updateNotificationSubscriptionsCommand);

    // Plain helper types such as this one, ReminderUtils and Timer also rely on member injection,
    // so any instance of them that never went through its overload has null injected fields.
    void inject(PushTokenRetrieveStrategy pushTokenRetrieveStrategy);

    void inject(ReminderUtils reminderUtils);

    void inject(Timer timer);

    void inject(@NotNull FetchVipDailyMaxContactsCommand fetchVipDailyMaxContactsCommand);

    void inject(OkTokenRegistrationCommand okTokenRegistrationCommand);

    void inject(LoadServerFeaturesCommand loadServerFeaturesCommand);

    void inject(@NotNull EdnaSetupCommand ednaSetupCommand);

    void inject(@NotNull BiometricForegroundCheckCommand biometricForegroundCheckCommand);

    // </editor-fold>

    // <editor-fold desc="Statistics">

    void inject(@NotNull CheckPushSettingsCommand checkPushSettingsCommand);

    void inject(@NotNull MindBoxInitCommand mindBoxInitCommand);

    // </editor-fold>

    // <editor-fold desc="Models">

    void inject(NavigationMenuViewModel navigationMenuViewModel);

    // </editor-fold>

    // <editor-fold desc="Workers">

    void inject(GcmWorker gcmWorker);

    // This overload does not construct the worker. It only fills the fields of one that already
    // exists, so any constructor arguments must come from whatever created it.
    void inject(UploadPhotoWorker uploadPhotoWorker);

    // </editor-fold>

    // <editor-fold desc="Receivers">

    void inject(LocalNotificationReceiver localNotificationReceiver);

    // </editor-fold>

    // <editor-fold desc="Services">

    void inject(HeadsUpCallNotificationService headsUpCallNotificationService);

    // Android services are instantiated by the system rather than by Dagger, which is why they,
    // like the receiver above, get an inject overload instead of being requested from the graph.
    void inject(@NotNull AnswerCallService answerCallService);

    void inject(@NotNull RemoteDevicesService remoteDevicesService);

    // </editor-fold>

    // <editor-fold desc="Controllers">

    @Deprecated
    ApiNoticeHandler apiNoticeHandler();

    // </editor-fold>

    // <editor-fold desc="Widgets">

    void inject(@NotNull MambaAdView mambaAdView);

    // </editor-fold>

    // <editor-fold desc="Gateways">

    @Deprecated
    IAccountGateway accountGateway();

    // A provision method returns the graph's binding on each call: the same object every time for
    // a @Singleton binding, possibly a new one for an unscoped binding. @Deprecated only produces
    // warnings at call sites and does not change what Dagger returns.
    @Deprecated
    IAppSettingsGateway appSettingsGateway();

    // </editor-fold>

    // <editor-fold desc="Error strategies">

    void inject(NetworkConnectionLostResolveErrorStrategy errorStrategy);

    // Every strategy has its own overload because the overload is picked by the argument's static
    // type, and Dagger injects only the members of that exact type. Passing a subclass through a
    // parent's overload would leave the fields declared in the subclass empty.
    void inject(SSLResolveErrorStrategy errorStrategy);

    void inject(TrackerUpdateResolveStrategy errorStrategy);

    void inject(TrackerBlockErrorStrategy errorStrategy);

    void inject(NeedEmailConfirmationResolveErrorStrategy errorStrategy);

    void inject(NotAuthorizedResolveErrorStrategy errorStrategy);

    void inject(@NotNull UserBannedResolveStrategy errorStrategy);

    void inject(UserDeletedResolveErrorStrategy errorStrategy);

    void inject(GdprActivateStrategy errorStrategy);

    void inject(IpBlockedResolveErrorStrategy errorStrategy);

    void inject(RealStatusResolveErrorStrategy errorStrategy);

    void inject(UserPersonalRejectedResolveErrorStrategy errorStrategy);

    // </editor-fold>

    // <editor-fold desc="Repositories">

    PushRepository pushRepository();

    // </editor-fold>

    // <editor-fold desc="Permissions">

    IPermissionLocalSource permissionLocalSource();

    // </editor-fold>

    // <editor-fold desc="WorkManager">

    @Deprecated
    WorkManager workManager();

    // </editor-fold>

    @Component.Builder
    interface Builder {

        /**
         * ApplicationModule has only a constructor that takes the application, so Dagger cannot
         * create it itself. build() throws IllegalStateException unless this setter has been
         * called.
         */
        Builder applicationModule(ApplicationModule module);

        @BindsInstance
        Builder application(Application application);

        ApplicationComponent build();
    }

}
