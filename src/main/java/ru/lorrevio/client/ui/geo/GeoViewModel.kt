/*
 * Decides how strongly the UI should press for location access and opens the screen that resolves
 * geo restrictions. checkRestrictions runs the restriction check in viewModelScope. When any
 * restriction exists, it maps the session's A/B test group to a RequestingDecor and publishes it
 * through decorLiveData, which observers read via getRequestingDecor. A SOFT group is reported as
 * NONE once onGeoBlockDismissed has stored a dismissal that app settings match against the current
 * app version. goToResolve navigates through a router when one runs the block, and otherwise uses
 * the navigator.
 */
package ru.lorrevio.client.ui.geo

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor.Resolution
import ru.lorrevio.client.model.ab_tests.GeoRequestingTest
import ru.lorrevio.client.model.ab_tests.GeoRequestingTest.Type
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.geo.IGeoViewModel.RequestingDecor
import ru.lorrevio.client.ui.geo.IGeoViewModel.Source
import ru.lorrevio.client.v2.view.runWithRouter
import ru.lorrevio.client.util.app.AppInfo
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.Logger
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import unnamed.StateFlowBool

class GeoViewModel @Inject constructor(
        private val restrictionsChecker: GeoRestrictionsCheckInteractor,
        private val sessionSettings: SessionSettingsGateway,
        private val appSettings: AppSettingsGateway,
        private val appInfo: AppInfo,
        private val navigator: Navigator) : ViewModel(), IGeoViewModel {

    /**
     * Holds the latest decor. Only the coroutine in checkRestrictions writes it, and
     * getRequestingDecor returns it as read-only LiveData.
     */
    private val decorLiveData = StateFlowBool<RequestingDecor>()

    private val blockedFlag = EventLiveData<Boolean>()
    private val dismissedFlag = EventLiveData<Boolean>()
    private val resolvedFlag = EventLiveData<Boolean>()

    override fun goToResolve(shouldRationalate: Boolean, source: Source, startPoint: NavigationStartPoint) {
        logMessage("Resolve restrictoins...")

        // Both paths convert the source with toCoubstatSource, so the resolution screen gets the
        // same source whichever route opens it.
        var handled = runWithRouter { _, regular ->
            val screen = GeoRestrictionsFragment.GeoRestrictionsScreen(
                    shouldRationalate,
                    toCoubstatSource(source)
            )
            regular.navigateTo(screen)
        }

        // No router available: fall back to the navigator
        if (handled == null) navigator.openGeoRestrictions(startPoint, shouldRationalate, toCoubstatSource(source))
    }

    /**
     * Reads the raw group stored under this key in session settings;
     * GeoRequestingTest.getRequestingType turns it into a Type.
     */
    private fun getBestRequestingOption() = sessionSettings.getAbTestGroup("bestOptionForRequestingLocation")

    /**
     * For example, HARD maps to BLOCKING, which getGeoBlock then turns into HIDE_AND_REQUEST.
     */
    private fun toRequestingDecor(type: GeoRequestingTest.Type) = when (type) {
        Type.HARD -> RequestingDecor.BLOCKING
        Type.MEDIUM -> RequestingDecor.ANNOYING
        Type.SOFT -> RequestingDecor.GENTLE
        Type.NO -> RequestingDecor.NONE
    }

    private fun logMessage(message: String) {
        Logger.debug(this, "LOCATION", message)
    }

    /**
     * FEED is reported as ACTIVITY; the other three keep their names.
     */
    private fun toCoubstatSource(source: Source) = when (source) {
        Source.SEARCH -> CoubstatEventSource.SEARCH
        Source.ENCOUNTERS -> CoubstatEventSource.ENCOUNTERS
        Source.FEED -> CoubstatEventSource.ACTIVITY
        Source.PROFILE -> CoubstatEventSource.PROFILE
    }

    override fun onGeoBlockDismissed() {
        logMessage("On GeoBlock dissmised on version ${appInfo.getAppVersion()}")
        // Stores the app version, which ties the dismissal to that version; checkRestrictions
        // passes the current version when reading it back.
        appSettings.setGeoBlockDismissed(appInfo.getAppVersion())
    }

    override fun checkRestrictions(context: Context) {
        viewModelScope.launch {
            val restriction = restrictionsChecker.checkCurrentRestrictions()
            logMessage("Current restriction: $restriction")

            when (restriction) {
                // Any resolution other than NoRestrictions falls through to the A/B-driven decor,
                // whatever kind of restriction it is.
                Resolution.NoRestrictions ->
                    decorLiveData.update(RequestingDecor.NONE)
                else -> {
                    val type = GeoRequestingTest.getRequestingType(getBestRequestingOption())
                    // Only SOFT can be suppressed this way; HARD and MEDIUM are shown even after a
                    // dismissal.
                    if (type == Type.SOFT && appSettings.isGeoBlockDismissed(appInfo.getAppVersion())) {
                        logMessage("SOFT block already dissmised. Return NONE")
                        decorLiveData.update(RequestingDecor.NONE)
                        // Ends only this coroutine, which skips the later update so that NONE
                        // stays the published value.
                        return@launch
                    }
                    val decor = toRequestingDecor(type)
                    logMessage("Use decor '$decor' for restriction")
                    decorLiveData.update(decor)
                }
            }
        }
    }

    override fun getRequestingDecor(): LiveData<RequestingDecor> = decorLiveData
}
