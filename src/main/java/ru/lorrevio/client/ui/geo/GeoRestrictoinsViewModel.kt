/*
 * Guides the user through clearing location restrictions and exposes each step as a State for the
 * UI to observe. initialize has to run first. It records the analytics source, sends a SHOW event,
 * attaches the permission interactor with its callbacks and registers the launcher for the
 * settings dialog. checkRestrictions asks the check interactor which restriction applies. It then
 * either posts a state that lets the UI explain the problem, or starts resolving permissions or
 * settings right away. Granted permissions, settings results and settings checks all feed back
 * into checkRestrictions, which repeats this until no restriction remains or the user has to act.
 */
package ru.lorrevio.client.ui.geo

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.utils.DEBUG_GROUP
import ru.lorrevio.client.v3.domain.controller.AnalyticsController

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import ru.lorrevio.client.domain.geo.ResolveGeoPermissionsInteractor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import ru.lorrevio.client.v3.domain.interactors.location.settings.ILocationSettingsChecker
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.activity.result.ActivityResultCallback
import androidx.savedstate.SavedStateRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import unnamed.StateFlowBool

class GeoRestrictoinsViewModel @Inject constructor(
        private val geoRestrictionsCheckInteractor: GeoRestrictionsCheckInteractor,
        private val navigator: Navigator,
        private val permissoinsInteractor: ResolveGeoPermissionsInteractor,
        private val tracer: IPerformanceTracer,
        private val serviceChecker: ILocationSettingsChecker,
        private val analyticsController: AnalyticsController
) : ViewModel(), ActivityResultCallback<ActivityResult> {

    /**
     * The code posts LOADING at start and while it is working. It posts RATIONALATE_PERMISSIONS
     * and SETTINGS_DISABLED when a check asks for rationale, PERMISSIONS_DENIED from the
     * permission callback, and ALL_GRANTED once nothing is restricted.
     */
    enum class State {
        LOADING,
        RATIONALATE_PERMISSIONS,
        REQUESTING_PERMISSIONS,
        PERMISSIONS_DENIED,
        SETTINGS_DISABLED,
        REQUESTING_SETTINGS,
        ALL_GRANTED
    }

    /**
     * The state getter returns this same object typed as LiveData, so observers get read-only
     * access while only this class calls update.
     */
    private val mutableState = StateFlowBool<State>(State.LOADING)

    val state: LiveData<State>
        get() = mutableState

    /**
     * This stays null until initialize registers it. If it is still null, resolveSettings only
     * logs an error and leaves the state unchanged.
     */
    private var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * This is UNKNOWN until initialize sets it, and it is attached to every Coubstat event this
     * class sends.
     */
    private var eventSource = CoubstatEventSource.UNKNOWN

    /**
     * This builds the label stored as a trace attribute. The when has no else branch, so any new
     * Resolution case must be added here before the code compiles.
     */
    private fun getResolutionName(resolution : GeoRestrictionsCheckInteractor.Resolution) : String {
        return when (resolution) {
            GeoRestrictionsCheckInteractor.Resolution.NoRestrictions   -> "NoRestrictions"
            is GeoRestrictionsCheckInteractor.Resolution.Permissions   -> "Permissions"
            GeoRestrictionsCheckInteractor.Resolution.GeoSettings      -> "GeoSetting"
            GeoRestrictionsCheckInteractor.Resolution.ServiceSettings  -> "ServiceProvider"
        }
    }

    /**
     * If shouldRationalate is true, the method posts a state so the UI can explain the problem
     * first. If it is false, it starts the permission request or settings flow directly.
     * traceResult wraps the check in the ClearGeoRestrictions trace, and only recheckRestrictions
     * passes true.
     */
    fun checkRestrictions(shouldRationalate: Boolean, traceResult : Boolean = false) {
        viewModelScope.launch {
            val traceName = "ClearGeoRestrictions"

            if(traceResult){
                tracer.startTrace(traceName)
            }

            val restrictions = geoRestrictionsCheckInteractor.checkCurrentRestrictions()

            if(traceResult){
                tracer.putAttribute(traceName, "InitRestrictions", getResolutionName(restrictions))
                tracer.stopTrace(traceName)
            }

            when (restrictions) {
                GeoRestrictionsCheckInteractor.Resolution.NoRestrictions   -> {
                    logDebug("Check restrictoins. No restrictoins found. Post all granted")
                    Logger.error(this, IllegalStateException("No Actual Restrictions"))
                    // This sends a SUCCESS event to match the SHOW event that initialize sent.
                    notifyCoubstat(true)
                    mutableState.update(State.ALL_GRANTED)
                }
                is GeoRestrictionsCheckInteractor.Resolution.Permissions   -> {
                    logDebug("Check restrictoins. There is permissoins restrictoins")
                    if (shouldRationalate) {
                        mutableState.update(State.RATIONALATE_PERMISSIONS)
                    } else {
                        resolvePermissions()
                    }
                }
                // Both settings cases are handled the same way, and only the debug message
                // differs.
                GeoRestrictionsCheckInteractor.Resolution.GeoSettings,
                GeoRestrictionsCheckInteractor.Resolution.ServiceSettings  -> {
                    if (restrictions == GeoRestrictionsCheckInteractor.Resolution.GeoSettings) {
                        logDebug("Check restrictoins. GeoSetting disabled in general")
                    } else {
                        logDebug("Check restrictoins. Service location disabled")
                    }
                    if (shouldRationalate) {
                        mutableState.update(State.SETTINGS_DISABLED)
                    } else {
                        resolveSettings()
                    }
                }
            }
        }
    }

    private fun logWarning(msg : String) {
        Logger.warning(this, DEBUG_GROUP.LOCATION, msg)
    }

    fun navigateTo(startPoint : NavigationStartPoint) {
        navigator.openAppStoreOrFallback(startPoint)
    }

    private fun logDebug(msg : String) {
        Logger.debug(this, DEBUG_GROUP.LOCATION, msg)
    }

    /**
     * The result code only changes the log message. The recheck always runs with rationale, so if
     * settings are still off the UI gets SETTINGS_DISABLED instead of a second dialog opening on
     * its own.
     */
    override fun onActivityResult(result: ActivityResult) {
        logDebug("EnableSettings. onActivityResult: $result")

        if (result.resultCode == Activity.RESULT_OK) {
            logDebug("Result OK. Check restrictions again")
        } else {
            logDebug("Result NOT OK. Check restrictions again")
        }
        checkRestrictions(true, false)
    }

    fun initialize(
        startPoint: NavigationStartPoint,
        source: CoubstatEventSource,
        savedStateOwner: SavedStateRegistryOwner
    ) {
        logDebug("OnCreate. Source: $source")
        eventSource = source
        notifyCoubstat(false)
        // Permission outcomes map to states: a denial posts PERMISSIONS_DENIED, a needed rationale
        // posts RATIONALATE_PERMISSIONS, and a grant runs onPermissionsGranted.
        permissoinsInteractor.attach(
            startPoint,
            savedStateOwner,
            object: ResolveGeoPermissionsInteractor.Callback {
                override fun onDenied() {
                    logDebug("Resolve Permissions. onDenied")
                    mutableState.update(State.PERMISSIONS_DENIED)
                }

                override fun onRationaleNeeded() {
                    logDebug("Resolve Permissions. onShouldRationalate")
                    mutableState.update(State.RATIONALATE_PERMISSIONS)
                }

                override fun onGranted() {
                    logDebug("Resolve Permissions. onGranted")
                    onPermissionsGranted()
                }
            })
        // This view model receives the settings result itself through onActivityResult, which is why it
        // implements ActivityResultCallback<ActivityResult>.
        settingsLauncher = startPoint.registerForActivityResult(StartIntentSenderForResult(), this)
    }

    /**
     * This undoes the attach done in initialize.
     */
    fun releasePermissions() {
        permissoinsInteractor.detach()
    }

    /**
     * The recheck runs without rationale, so a settings restriction that is still present goes
     * straight to resolveSettings. For example, after granting permission with location turned
     * off, the user sees LOADING and then the settings dialog.
     */
    fun onPermissionsGranted() {
        logDebug("On permissions granted. Check another restrictions")
        mutableState.update(State.LOADING)
        checkRestrictions(false, false)
    }

    /**
     * The outcome comes back through the callback object attached in initialize.
     */
    fun resolvePermissions() {
        logDebug("Resolve permissions..")
        permissoinsInteractor.launchRequest()
    }

    /**
     * LOADING is posted while the checker runs. A non-null request opens the system dialog, and
     * its result comes back through onActivityResult. A null request, or settings that are already
     * correct, leads to a recheck with rationale.
     */
    fun resolveSettings() {
        logDebug("Resolve settings..")
        settingsLauncher
            ?.let {
                mutableState.update(State.LOADING)
                serviceChecker.checkSettings(
                    object : ILocationSettingsChecker.Callback {
                        override fun onResolutionRequired(request: IntentSenderRequest?) {
                            logDebug("Resolve settings. onSettingsIssue, ask for resolve: ${request != null}")
                            if (request != null) {
                                it.launch(request)
                            } else {
                                // Only in this case there is need to call checkRestrictions()
                                checkRestrictions(true)
                            }
                        }

                        override fun onSettingsReady() {
                            logDebug("Resolve settings. onSettingsCorrect")
                            checkRestrictions(true)
                        }
                    })
            }
            ?: run { Logger.error(this, IllegalStateException("Settings launcher unavailable")) }
    }

    /**
     * A granted value of true sends SUCCESS and false sends SHOW. A failed send is only logged as
     * a warning and is not retried.
     */
    private fun notifyCoubstat(granted: Boolean) {
        analyticsController
            .sendCoubstatEvents(CoubstatEventId.GEOLOCATOIN_RESTRICTIONS,
                eventSource,
                if (granted) CoubstatEventType.SUCCESS else CoubstatEventType.SHOW,
                object : ApiCallback {
                    override fun onSuccess(successMessage: String?) {
                        Logger.info(this, "Coubstat notified")

                    }

                    override fun onError(processErrorInfo: ProcessErrorInfo?) {
                        logWarning("Failed to notify Coubstat")
                    }

                })
    }

    /**
     * This is the only entry point that traces the check.
     */
    fun recheckRestrictions(rationalate: Boolean) {
        checkRestrictions(rationalate, true)
    }

    /**
     * This starts without rationale, so the first restriction found is acted on at once instead of
     * being explained.
     */
    fun startResolving() {
        logDebug("Start resolving...")
        checkRestrictions(false, false)

    }

    companion object

}
