/*
 * Dagger module that builds the Play Core AppUpdateManager from the injected Context once per
 * singleton component. AppUpdateInteractorImpl receives that instance through its constructor.
 */
package ru.lorrevio.client.update

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppUpdateModule {

    @Singleton
    @Provides
    fun provideAppUpdateManager(context: Context): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }
}
