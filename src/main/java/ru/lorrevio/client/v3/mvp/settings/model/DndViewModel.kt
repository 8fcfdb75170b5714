package ru.lorrevio.client.v3.mvp.settings.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.model.api.v6.DndTime
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData as ActionLiveEvent
import unnamed.DndContract
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo as ErrorInfo
import ru.lorrevio.client.v3.domain.controller.SettingsQlController
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.SettingChangeCallback as SettingsCallback
import unnamed.StateFlowBool
import androidx.lifecycle.ViewModel as iea
import ru.lorrevio.client.core_module.toStatus as toEvent

/**
 * Loads the do-not-disturb period on creation and keeps it in periodFromTime and periodToTime;
 * resultState is 0 while loading, 1 once a period is known or saved, -1 on a load or save error.
 */
class DndViewModel(
        private val settingsController: SettingsController,
        private val settingsQlController: SettingsQlController
) : iea(), DndContract
{

    companion object {}

    override val resultState = StateFlowBool<Int>()
    override val periodFromTime = StateFlowBool<DndTime>()
    override val periodToTime = StateFlowBool<DndTime>()
    override val disposables = ActionLiveEvent()

    init {
        resultState.value = 0
        viewModelScope.launch {
            val eventResult = settingsQlController.getSettings().toEvent()
            when {
                // A failed load leaves both period values unset, so the setters below build times
                // with null parts.
                eventResult.isError -> resultState.value = -1
                eventResult.isSuccess -> {
                    val settings = eventResult.value
                    val dndSettings = settings?.dndSettings
                    // Without a stored period, apply the default 9:00 - 23:00 one
                    if(dndSettings == null || dndSettings.mode != DndMode.PERIOD)
                        // Any mode other than PERIOD is overwritten by saving 9:00 to 23:00, so
                        // opening this screen switches the mode to PERIOD.
                        sendDndPeriod(DndTime(9, 0), DndTime(23, 0))
                    else
                    {
                        // Missing hours or minutes from the server pass through as nulls rather
                        // than zero.
                        periodFromTime.value = DndTime(dndSettings.periodFrom?.hours, dndSettings.periodFrom?.minutes)
                        periodToTime.value = DndTime(dndSettings.periodTo?.hours, dndSettings.periodTo?.minutes)
                        resultState.value = 1
                    }
                }
            }
        }
    }

    // The period values change only after the server accepts them; on error they keep their old
    // values and resultState becomes -1.
    fun sendDndPeriod(timeFrom: DndTime?, timeTo: DndTime?){
        settingsController.setDndSettings(DndMode.PERIOD.rawValue, timeFrom, timeTo, object : SettingsCallback {
            override fun onSuccess() {
                periodFromTime.value = timeFrom
                periodToTime.value = timeTo
                resultState.value = 1
            }
            override fun onError(processErrorInfo: ErrorInfo?) {
                resultState.value = -1
            }
        })
    }

    override fun setPeriodToHours(value: Int) {
        // Keeps the current minutes; if no period is set yet, the minutes stay null.
        periodToTime.value = DndTime(value, periodToTime.value?.minutes)
    }

    override fun setPeriodFromHours(value: Int) {
        periodFromTime.value = DndTime(value, periodFromTime.value?.minutes)
    }

    override fun setPeriodFromMinutes(value: Int) {
        periodFromTime.value = DndTime(periodFromTime.value?.hours, value)
    }

    override fun setPeriodToMinutes(value: Int) {
        periodToTime.value = DndTime(periodToTime.value?.hours, value)
    }

    // Saving happens on close, so edits made with the setters stay local until then; the event
    // fires at once without waiting for the save result.
    override fun close() {
        sendDndPeriod(periodFromTime.value, periodToTime.value)
        disposables.fire()
    }
}
