/*
 * Binds AppInfo to AppInfoImpl by returning the injected implementation unchanged as the
 * interface.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.Module;
import dagger.Provides;

import ru.lorrevio.client.util.app.AppInfo;
import ru.lorrevio.client.util.app.AppInfoImpl;

@Module
public class UtilsModule {

    @Provides
    public AppInfo provideAppInfo(AppInfoImpl impl) {
        return impl;
    }
}
