/*
 * Binds domain-facing interfaces to concrete implementations for the dependency graph: each
 * abstract method declares that requests for its return type are served by its parameter type. No
 * method body or module instance ever runs; the bindings only alias types, so every implementation
 * must itself be obtainable in the graph. None of the methods carries a scope annotation, so each
 * binding takes whatever scope its implementation has.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.Binds;

import ru.lorrevio.client.data.device.IAppLocationRepo;
import ru.lorrevio.client.data.geo.source.DeviceLocationRepoImpl;
import ru.lorrevio.client.data.geo.source.IDeviceLocationRepo;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway;
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway;
import ru.lorrevio.client.v2.data.source.local.account.IAbTestLocalSource;
import ru.lorrevio.client.v2.data.source.local.account.IAccountLocalSource;
import ru.lorrevio.client.v2.data.source.local.account.IAppSettingsLocalSource;
import ru.lorrevio.client.v2.data.source.local.account.IPermissionLocalSource;
import ru.lorrevio.client.v2.data.source.local.account.IProfileLocalSource;
import ru.lorrevio.client.v2.data.source.local.account.ISessionSettingsLocalSource;
import ru.lorrevio.client.v2.data.source.local.account.sp.AbTestSharedPreferences;
import ru.lorrevio.client.v2.data.source.local.account.sp.AccountSharedPreferences;
import ru.lorrevio.client.v2.data.source.local.account.sp.AppSettingsSharedPreferences;
import ru.lorrevio.client.v2.data.source.local.account.sp.ChannelInfoSharedPreferences;
import ru.lorrevio.client.v2.data.source.local.account.sp.PermissionSharedPreferences;
import ru.lorrevio.client.v2.data.source.local.account.sp.ProfileSharedPreferences;
import ru.lorrevio.client.v2.data.source.local.account.sp.SessionSettingsSharedPreferences;
import ru.lorrevio.client.v2.domain.comet.IChannelInfoSource;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;

/**
 * Преобразование домена в конкретную реализацию
 */
@dagger.Module
public abstract class DataSourceModule {

    /**
     * Removing a binding leaves injections of that interface unresolved and fails the graph build,
     * while adding a second binding for the same interface is a duplicate-binding error.
     */
    @Binds
    public abstract IPermissionLocalSource providePermissionLocalSource(PermissionSharedPreferences permissionSharedPreferences);

    @Binds
    public abstract IProfileLocalSource provideProfileLocalSource(ProfileSharedPreferences profileSharedPreferences);

    @Binds
    public abstract IAccountLocalSource provideAccountLocalSource(AccountSharedPreferences accountSharedPreferences);

    @Binds
    public abstract ISessionSettingsLocalSource provideSessionSettingsLocalSource(SessionSettingsSharedPreferences sessionSettingsSharedPreferences);

    @Binds
    public abstract IAppSettingsLocalSource provideAppSettingsLocalSource(AppSettingsSharedPreferences appSettingsSharedPreferences);

    @Binds
    public abstract IAbTestLocalSource provideAbTestLocalSource(AbTestSharedPreferences abTestSharedPreferences);

    /**
     * Gateway bindings: dependents of IAccountGateway, ISessionSettingsGateway and
     * IAppSettingsGateway receive these classes while depending only on the interfaces.
     */
    @Binds
    public abstract IAccountGateway provideAccountGateway(AccountGateway accountGateway);

    @Binds
    public abstract ISessionSettingsGateway provideSessionSettingsGateway(SessionSettingsGateway sessionSettingsGateway);

    @Binds
    public abstract IAppSettingsGateway provideAppSettingsGateway(AppSettingsGateway appSettingsGateway);

    /**
     * IChannelInfoSource is served by a class from the same sp package as the local sources above.
     */
    @Binds
    public abstract IChannelInfoSource provideChannelInfoSource(ChannelInfoSharedPreferences channelInfoSharedPreferences);

    /**
     * IAppLocationRepo is served by DeviceInfoProvider, so that class must implement
     * IAppLocationRepo for the binding to compile.
     */
    @Binds
    public abstract IAppLocationRepo provideApplicationRepo(DeviceInfoProvider deviceInfo);

    @Binds
    public abstract IDeviceLocationRepo provdeDeviceLocationRepo(DeviceLocationRepoImpl deviceLocationRepo);


}
