/*
 * Pulls twenty-two per-activity modules into one place, so a component installs all of them by
 * including this single module. A new activity's module has to be added to this list before the
 * graph can reach it. A module missing from the list is simply absent from the component, and
 * nothing reports the omission until something asks for a binding it would have provided.
 */
package ru.lorrevio.client.v2.injection.module.activity

import dagger.Module

/**
 * Installs the activity injectors (dagger-android subcomponents), one module per activity.
 */
@Module(
    includes = [
        CommonActivitiesModule_AnswerCallActivity::class,
        CommonActivitiesModule_AstrostarPopupActivity::class,
        CommonActivitiesModule_CallActivity::class,
        CommonActivitiesModule_Chat2Activity::class,
        CommonActivitiesModule_DeveloperSettingsActivity::class,
        CommonActivitiesModule_DiamondsShowcaseActivity::class,
        CommonActivitiesModule_DummyActivity::class,
        CommonActivitiesModule_InterestsActivity::class,
        CommonActivitiesModule_MtsTestActivity::class,
        CommonActivitiesModule_MyGiftsActivity::class,
        CommonActivitiesModule_NavigationHostActivity::class,
        CommonActivitiesModule_NoticeContainerActivity::class,
        CommonActivitiesModule_PhotoviewerActivity::class,
        CommonActivitiesModule_PopupActivity::class,
        CommonActivitiesModule_ProfileActivity::class,
        CommonActivitiesModule_ServiceSalesActivity::class,
        CommonActivitiesModule_SupportNavigationHostActivity::class,
        CommonActivitiesModule_TeamoScoresPopupActivity::class,
        CommonActivitiesModule_ThisIsMeActivity::class,
        CommonActivitiesModule_TrackerUpdateActivity::class,
        CommonActivitiesModule_UpdateLocationActivity::class,
        CommonActivitiesModule_WebActivity::class,
    ]
)
/**
 * Abstract and empty, so Dagger never instantiates it and reads only the includes list. The order
 * of entries in that list has no effect on the resulting graph.
 */
abstract class CommonActivitiesModule {
}
