package ru.lorrevio.client.v3.ui.geo.restrictions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.domain.geo.ResolveGeoPermissionsInteractor
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.interactors.location.settings.ILocationSettingsChecker

/**
 * Отвечает за инициацию проверки состояния разрешений на работу с геолокацией.
 *
 * @param geoRestrictionsCheckInteractor
 * Интерактор проверки состояния разрешений. См. [GeoRestrictionsCheckInteractor]
 * @param permissionsInteractor
 * Интерактор разрешения разрешений. См. [ResolveGeoPermissionsInteractor]
 * @param serviceChecker
 * Интерактор разрешения системных настроек. См. [ILocationSettingsChecker]
 * @param analyticsController
 * Контроллер аналитики. См. [AnalyticsController]
 * @param navigator
 * Контроллер навигации. См. [Navigator]
 *
 * @see GeoRestrictionsCheckInteractor
 */
class GeoRestrictionsViewModel @Inject constructor(
    private val geoRestrictionsCheckInteractor: GeoRestrictionsCheckInteractor,
    private val permissionsInteractor: ResolveGeoPermissionsInteractor,
    private val serviceChecker: ILocationSettingsChecker,
    private val analyticsController: AnalyticsController,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * Провайдер события для Coubstat
     */
    private var eventSource = CoubstatEventSource.UNKNOWN

    /**
     * Целевой экран в приложении, который блокировался при неработающих разрешениях на геолокацию
     */
    private var startPointRef: WeakReference<NavigationStartPoint> = WeakReference(null)

    /**
     * Текущее состояние проверки разрешений
     */
    val resolutionState: MutableStateFlow<GeoRestrictionsCheckInteractor.Resolution> = MutableStateFlow(
        GeoRestrictionsCheckInteractor.Resolution.NoRestrictions
    )

    val settingsRequests = MutableSharedFlow<IntentSenderRequest>()

    /**
     * Changes from the interactor always recheck with resolve = false. External changes update the
     * state but never launch dialogs or navigation on their own.
     */
    init {
        // Настраиваем перепроверку при любом состоянии
        geoRestrictionsCheckInteractor.observeChanges()
            .onEach { checkRestrictions(resolve = false) }
            .launchIn(viewModelScope)
    }

    /**
     * Основная проверка состояния разрешений на геолокацию. В разных случаях может вызывать разрешение проблемы.
     * Обновляет значение [resolutionState]
     *
     * @param resolve Надо ли пытаться решить проблему, если она возникнет.
     */
    fun checkRestrictions(resolve: Boolean) {
        viewModelScope.launch {
            // The check result is compared with the previous value before it is emitted. If the
            // emit moved above handleResolutionChange, old and new would always be equal and no
            // transition event would fire.
            val resolution = geoRestrictionsCheckInteractor.checkCurrentRestrictions()
            val old = resolutionState.value
            // Обрабатываем переход в новое состояние
            handleResolutionChange(old, resolution)
            // Обновляем состояние
            resolutionState.emit(resolution)
            logTraceGroup(this, this@GeoRestrictionsViewModel.javaClass.simpleName, "Check restrictions: $resolution")
            // Если разрешение запущено, то начинаем разрешение проблемы
            if (!resolve) return@launch
            // The click event is sent before the resolution action starts. For NoRestrictions it
            // sends nothing, and for a Permissions state from a source other than SEARCH or
            // ENCOUNTERS it also sends nothing.
            sendResolutionClick(resolution, eventSource)
            when (resolution) {
                GeoRestrictionsCheckInteractor.Resolution.NoRestrictions -> Unit // Ok
                is GeoRestrictionsCheckInteractor.Resolution.Permissions -> {
                    // When settings must be opened, the code calls openStartPoint, which delegates
                    // to navigator.openAppStoreOrFallback. Otherwise the runtime permission
                    // request is launched.
                    if (resolution.shouldOpenSettings()) {
                        // Открываем настройки приложения
                        openStartPoint()
                    } else {
                        // Разрешаем выдачу разрешений
                        resolvePermissions()
                    }
                }
                is GeoRestrictionsCheckInteractor.Resolution.ServiceSettings,
                GeoRestrictionsCheckInteractor.Resolution.GeoSettings -> resolveSettings()
            }
        }
    }

    /**
     * При возврате из настроек перепроверяем всё ещё раз при любом результате
     */
    fun onActivityResult(result: ActivityResult) {
        logTrace(this, "EnableSettings. onActivityResult: $result")
        // The result code is only logged. Both branches fall through to the same recheck, because
        // the current state is read from the system again rather than inferred from the result.
        if (result.resultCode == Activity.RESULT_OK) {
            logTrace(this, "Result OK. Check restrictions again")
        } else {
            logTrace(this, "Result NOT OK. Check restrictions again")
        }
        // The recheck uses resolve = false so that a cancelled settings dialog is not reopened
        // immediately.
        checkRestrictions(resolve = false)
    }

    /**
     * Сохраняем источник и целевой экран, подключаем разрешение разрешений
     */
    fun onCreate(startPoint: NavigationStartPoint, source: CoubstatEventSource, savedStateOwner: SavedStateRegistryOwner) {
        logTrace(this, "OnCreate. Source: $source")
        // Установка начальных значений
        eventSource = source
        // Each onCreate call replaces the source and start point. Later events and navigation use
        // only the latest values.
        startPointRef = WeakReference(startPoint)
        // The initial stub show event is sent here because the first state change from
        // NoRestrictions is not treated as a transition.
        sendStubShowEvent(source)
        // Проверка разрешений
        permissionsInteractor.attach(
            startPoint,
            savedStateOwner,
            object : ResolveGeoPermissionsInteractor.Callback {
                override fun onDenied() {
                    logTrace(this, "Resolve Permissions. onDenied")
                    // Denial and the rationale case only recheck with resolve = false. This
                    // updates the shown state without starting another request, which avoids a
                    // request loop.
                    checkRestrictions(resolve = false)
                }

                override fun onGranted() {
                    logTrace(this, "Resolve Permissions. onGranted")
                    // The success event is launched before the recheck so it can read the previous
                    // Permissions state. It only fires if resolutionState still holds a
                    // Permissions value when the coroutine runs.
                    sendSuccessEvent(source)
                    checkRestrictions(resolve = false)
                }

                override fun onRationaleNeeded() {
                    logTrace(this, "Resolve Permissions. onShouldRationalate")
                    checkRestrictions(resolve = false)
                }
            }
        )
    }

    /**
     * This undoes the attach done in onCreate. After this call, permission callbacks are no longer
     * expected until onCreate attaches again.
     */
    fun releasePermissionsResolver() {
        permissionsInteractor.detach()
    }

    /**
     * The start point is weakly held so this ViewModel does not keep the screen alive. The call
     * returns null and does nothing once the screen has been collected or onCreate was never
     * called.
     */
    fun openStartPoint(): Unit? = startPointRef.get()?.let { navigationStartPoint ->
        navigator.openAppStoreOrFallback(navigationStartPoint)
    }

    fun openStartPointSettings(): Unit? = startPointRef.get()?.let { navigationStartPoint ->
        navigator.openHelpCenter(navigationStartPoint)
    }

    /**
     * Вызываем разрешение на разрешения
     */
    fun resolvePermissions() {
        logTrace(this, "Resolve permissions..")
        permissionsInteractor.launchRequest()
    }

    /**
     * Вызываем разрешение настроек
     */
    fun resolveSettings() {
        logTrace(this, "Resolve settings..")
        serviceChecker.checkSettings(
            callback = object : ILocationSettingsChecker.Callback {
                override fun onResolutionRequired(request: IntentSenderRequest?) {
                    logTrace(this, "Resolve settings. onSettingsIssue, request: $request")
                    // Передаём запрос подписчикам settingsRequests
                    if (request != null) {
                        // settingsRequests has no replay or buffer, so emit suspends until every
                        // current subscriber has received the request. If nothing is collecting at
                        // that moment, the request is not delivered to anyone.
                        viewModelScope.launch { settingsRequests.emit(request) }
                    } else {
                        // A null request means the system cannot offer an in-place resolution. In
                        // that case the user is sent to the help center through the start point.
                        openStartPointSettings()
                    }
                }

                override fun onSettingsReady() {
                    logTrace(this, "Resolve settings. onSettingsCorrect")
                    // Settings are already correct, so a plain recheck is enough to move the state
                    // forward.
                    checkRestrictions(resolve = false)
                }
            }
        )
    }

    /**
     * Отправляем событие на клик по проблеме
     *
     * @param settingResolution Описание проблемы
     * @param source Источник события
     */
    private fun sendResolutionClick(
        settingResolution: GeoRestrictionsCheckInteractor.Resolution,
        source: CoubstatEventSource
    ) {
        // A return inside this when exits the whole function, so cases without an event id skip
        // sending entirely.
        val id = when (settingResolution) {
            // Если никаких проблем, не отправляем событие
            GeoRestrictionsCheckInteractor.Resolution.NoRestrictions -> return
            // Для разных режимов работы у нас разные события для аналитики
            is GeoRestrictionsCheckInteractor.Resolution.Permissions -> {
                when {
                    settingResolution.shouldOpenSettings() -> CoubstatEventId.GEO_SETTINGS_OPEN_CLICK
                    source == CoubstatEventSource.SEARCH -> CoubstatEventId.GEO_SEARCH_ALLOW_CLICK
                    source == CoubstatEventSource.ENCOUNTERS -> CoubstatEventId.GEO_ENCOUNTERS_ALLOW_CLICK
                    else -> return
                }
            }
            is GeoRestrictionsCheckInteractor.Resolution.ServiceSettings,
            GeoRestrictionsCheckInteractor.Resolution.GeoSettings -> CoubstatEventId.GEO_ENABLE_CLICK
        }
        sendCoubstatEvent(id, CoubstatEventType.CLICK)
    }

    /**
     * Обработка событий переходов между разными проблемами
     */
    private fun handleResolutionChange(
        old: GeoRestrictionsCheckInteractor.Resolution,
        new: GeoRestrictionsCheckInteractor.Resolution,
    ) {
        // Only transitions that start from a Permissions state count as a new stub show. Since
        // resolutionState starts as NoRestrictions, the first check never produces a transition
        // event. The initial show is sent from onCreate instead.
        when {
            // Переход из запроса на разрешения, в открытие настроек - новый показ
            (old is GeoRestrictionsCheckInteractor.Resolution.Permissions && !old.shouldOpenSettings()) &&
            (new is GeoRestrictionsCheckInteractor.Resolution.Permissions && new.shouldOpenSettings()) -> sendStubShowEvent(eventSource)
            // Переход из запроса разрешений в запрос настроек - новый показ
            (old is GeoRestrictionsCheckInteractor.Resolution.Permissions) &&
            (new is GeoRestrictionsCheckInteractor.Resolution.ServiceSettings || new == GeoRestrictionsCheckInteractor.Resolution.GeoSettings) -> sendStubShowEvent(eventSource)
        }
    }

    /**
     * Отправка события на показ заглушки
     *
     * @param source Источник события
     */
    private fun sendStubShowEvent(source: CoubstatEventSource) = viewModelScope.launch {
        // This runs a fresh check in its own coroutine instead of taking the state from the
        // caller. The event id therefore reflects the state at the moment this coroutine runs,
        // which may differ from the value just emitted.
        val newState = geoRestrictionsCheckInteractor.checkCurrentRestrictions()
        val id = when (newState) {
            // Для разных режимов работы у нас разные события для аналитики
            is GeoRestrictionsCheckInteractor.Resolution.Permissions -> {
                when {
                    newState.shouldOpenSettings() -> CoubstatEventId.GEO_SETTINGS_BLOCK_SCREEN_SHOW
                    source == CoubstatEventSource.SEARCH -> CoubstatEventId.GEO_SEARCH_STUB_SHOW
                    source == CoubstatEventSource.ENCOUNTERS -> CoubstatEventId.GEO_ENCOUNTERS_STUB_SHOW
                    else -> return@launch
                }
            }
            // Если никаких проблем, не отправляем событие
            GeoRestrictionsCheckInteractor.Resolution.NoRestrictions -> return@launch
            // Если проблема с настройками, то видим другое событие
            is GeoRestrictionsCheckInteractor.Resolution.ServiceSettings,
            GeoRestrictionsCheckInteractor.Resolution.GeoSettings -> CoubstatEventId.GEO_ENABLE_SCREEN_SHOW
        }
        sendCoubstatEvent(id, CoubstatEventType.SHOW)
    }

    /**
     * Отправка события на показ успеха проверки разрешений
     */
    private fun sendSuccessEvent(source: CoubstatEventSource) = viewModelScope.launch {
        // Берём предыдущее состояние проверки
        val prevState = resolutionState.value
        // Событие отправляется только в том случае, когда успешное прохождение было через сиcтему разрешений
        when (prevState) {
            is GeoRestrictionsCheckInteractor.Resolution.Permissions -> {
                // Only SEARCH and ENCOUNTERS have success events. Other sources send nothing.
                val id = when (source) {
                    CoubstatEventSource.SEARCH -> CoubstatEventId.GEO_SEARCH_ALLOW_SUCCESS
                    CoubstatEventSource.ENCOUNTERS -> CoubstatEventId.GEO_ENCOUNTERS_ALLOW_SUCCESS
                    else -> return@launch
                }
                sendCoubstatEvent(id, CoubstatEventType.SUCCESS)
            }
            is GeoRestrictionsCheckInteractor.Resolution.ServiceSettings,
            GeoRestrictionsCheckInteractor.Resolution.GeoSettings,
            GeoRestrictionsCheckInteractor.Resolution.NoRestrictions -> Unit
        }
    }

    /**
     * Отправка события Coubstat
     *
     * @param eventType Тип события
     */
    private fun sendCoubstatEvent(id: CoubstatEventId, eventType: CoubstatEventType) = analyticsController.sendCoubstatEvent(
        id,
        CoubstatFromEvent(eventSource),
        eventType,
        object : Callbacks.ApiCallback {
            // Both callbacks only log. A failed event is not retried or queued.
            override fun onSuccess(msg: String) {
                logTrace(this, "Coubstat notified")
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                logDebug(this, "Failed to notify Coubstat")
            }

        }
    )

    /**
     * Запустить проверку разрешений
     */
    fun startResolving() {
        logTrace(this, "Start resolving...")
        // This is the only public entry point shown that checks with resolve = true, and so the
        // only one that starts a resolution flow.
        checkRestrictions(resolve = true)
    }
}
