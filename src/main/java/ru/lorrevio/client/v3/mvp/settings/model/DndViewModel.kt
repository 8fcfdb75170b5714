/*
 * Manages the do-not-disturb call period for a settings screen. On creation it reads the settings
 * through settingsQlController and either shows the stored period or saves a default one. All
 * writes go through sendDndPeriod, which calls settingsController with a callback that updates the
 * shared viewState, dndTimeFrom and dndTimeTo. The hour and minute setters change only local
 * values, and nothing is sent until close.
 */
package ru.lorrevio.client.v3.mvp.settings.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.model.api.v6.DndTime
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.IDndViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.SettingsQlController
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.SettingChangeCallback
import unnamed.StateFlowBool
import androidx.lifecycle.ViewModel
import ru.lorrevio.client.core_module.toStatus

/**
 * Loads the do-not-disturb period on creation and keeps it in dndTimeFrom and dndTimeTo;
 * viewState is 0 while loading, 1 once a period is known or saved, -1 on a load or save error.
 */
class DndViewModel(
        private val settingsController: SettingsController,
        private val settingsQlController: SettingsQlController
) : ViewModel(), IDndViewModel
{

    companion object {}

    override val viewState = StateFlowBool<Int>()
    override val dndTimeFrom = StateFlowBool<DndTime>()
    override val dndTimeTo = StateFlowBool<DndTime>()
    override val finishEvent = NoDataEventLiveData()

    init {
        // This is set before the coroutine starts, so observers see the loading state until the
        // request finishes.
        viewState.value = 0
        viewModelScope.launch {
            val eventResult = settingsQlController.getSettings().toStatus()
            // If the status is neither an error nor a success, no branch runs and viewState stays
            // 0.
            when {
                eventResult.isError -> viewState.value = -1
                eventResult.isSuccess -> {
                    val settings = eventResult.statusData
                    val dndSettings = settings?.dndSettings
                    // Without a stored period, apply the default 9:00 - 23:00 one
                    if(dndSettings == null || dndSettings.mode != DndMode.PERIOD)
                        // On this path viewState stays 0 until the save callback sets it to 1 or
                        // -1.
                        sendDndPeriod(DndTime(9, 0), DndTime(23, 0))
                    else
                    {
                        // If periodFrom or periodTo is null, the DndTime is built from null hours
                        // and minutes.
                        dndTimeFrom.value = DndTime(dndSettings.periodFrom?.hours, dndSettings.periodFrom?.minutes)
                        dndTimeTo.value = DndTime(dndSettings.periodTo?.hours, dndSettings.periodTo?.minutes)
                        viewState.value = 1
                    }
                }
            }
        }
    }

    // The period values change only after the server accepts them; on error they keep their old
    // values and viewState becomes -1.
    fun sendDndPeriod(timeFrom: DndTime?, timeTo: DndTime?){
        // Mode is always PERIOD here, so any save turns the period mode on.
        settingsController.setDndCallSetting(DndMode.PERIOD.rawValue, timeFrom, timeTo, object : SettingChangeCallback {
            override fun onSettingChanged() {
                dndTimeFrom.value = timeFrom
                dndTimeTo.value = timeTo
                viewState.value = 1
            }
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                viewState.value = -1
            }
        })
    }

    // Each setter replaces one field and keeps the other from the current value, or null if there
    // is none. For example, with a start of 9:00, setHoursFrom(22) gives 22:00.
    override fun setHoursTo(value: Int) {
        dndTimeTo.value = DndTime(value, dndTimeTo.value?.minutes)
    }

    override fun setHoursFrom(value: Int) {
        dndTimeFrom.value = DndTime(value, dndTimeFrom.value?.minutes)
    }

    override fun setMinutesFrom(value: Int) {
        dndTimeFrom.value = DndTime(dndTimeFrom.value?.hours, value)
    }

    override fun setMinutesTo(value: Int) {
        dndTimeTo.value = DndTime(dndTimeTo.value?.hours, value)
    }

    // finishEvent fires right after the request is issued, without waiting for the callback, so
    // the save result arrives after the finish event.
    override fun close() {
        sendDndPeriod(dndTimeFrom.value, dndTimeTo.value)
        finishEvent.fire()
    }
}
