/*
 * Wires the developer settings screen's presenter and view for an activity-scoped component, and
 * pulls in eleven developer fragment modules. The presenter binding maps
 * DeveloperSettingsScreenPresenter to its interface. The view binding maps the
 * DeveloperSettingsActivity instance to IDeveloperSettingsScreen, so code asking for either
 * interface receives these concrete types.
 */
package ru.lorrevio.client.v2.injection.module.activity

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.ActivityScope
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingsActivity
import ru.lorrevio.client.v3.ui.settings.developer.presenter.DeveloperSettingsScreenPresenter
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperSettingsScreenPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperSettingsScreen

@Module(
    includes = [
        DeveloperSettingsActivityModule_AdStatisticFragment::class,
        DeveloperSettingsActivityModule_BillingFragment::class,
        DeveloperSettingsActivityModule_ComposeWorkbenchFragment::class,
        DeveloperSettingsActivityModule_DeviceInfoFragment::class,
        DeveloperSettingsActivityModule_FeatureFragment::class,
        DeveloperSettingsActivityModule_Fragment::class,
        DeveloperSettingsActivityModule_GiftsShowcaseFragment::class,
        DeveloperSettingsActivityModule_MultiChoiceBottomSheetFragment::class,
        DeveloperSettingsActivityModule_NotificationTestFragment::class,
        DeveloperSettingsActivityModule_SingleChoiceBottomSheetFragment::class,
        DeveloperSettingsActivityModule_UniversalSettingsFragment::class,
    ]
)
abstract class DeveloperSettingsActivityModule {

    /**
     * Requests for IDeveloperSettingsScreenPresenter get DeveloperSettingsScreenPresenter, which
     * Dagger must be able to construct. ActivityScope keeps one instance per activity-scoped
     * component, so every consumer in that component shares the same presenter.
     */
    @Binds
    @ActivityScope
    abstract fun presenter(presenter: DeveloperSettingsScreenPresenter) : IDeveloperSettingsScreenPresenter

    @Binds
    @ActivityScope
    abstract fun view(activity: DeveloperSettingsActivity) : IDeveloperSettingsScreen

}
