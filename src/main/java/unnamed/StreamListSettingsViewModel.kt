package unnamed

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.ISettingsField
import ru.lorrevio.client.model.api.ISettingsVariant
import ru.lorrevio.client.model.api.IStreamListSettings
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetStreamListSettingsResponse
import ru.lorrevio.client.v3.domain.controller.StreamController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

/**
 * Stream list settings: loads the fields and the current values through [StreamController], applies
 * a picked variant to its field and saves the settings at once.
 */
class StreamListSettingsViewModel @Inject constructor(
    private val streamController: StreamController,
) : BaseViewModel() {

    private val loadingStateData = MutableLiveData<LoadingState>()
    private val settingsData = MutableLiveData<GetStreamListSettingsResponse?>()

    val loadingState: LiveData<LoadingState> get() = loadingStateData
    val settingsResponse: LiveData<GetStreamListSettingsResponse?> get() = settingsData

    /** Takes the settings kept in [state]; without them the settings are loaded. */
    fun restoreState(state: Bundle?) {
        val saved = state?.getParcelable<GetStreamListSettingsResponse>(KEY_SETTINGS)
        if (saved != null) {
            settingsData.value = saved
            loadingStateData.value = LoadingState.SUCCESS
        } else if (settingsData.value == null) {
            refresh()
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        settingsData.value?.let { outState.putParcelable(KEY_SETTINGS, it) }
    }

    fun refresh() {
        loadingStateData.value = LoadingState.LOADING
        streamController.loadStreamListSettings(object : StreamSettingsCallback {
            override fun onSettingsLoaded(settings: GetStreamListSettingsResponse) {
                settingsData.value = settings
                loadingStateData.value = LoadingState.SUCCESS
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                loadingStateData.value = LoadingState.ERROR
            }
        })
    }

    /** The value now chosen for [field], or null when the settings hold none. */
    fun getSelectedValue(field: ISettingsField): String? =
        settingsData.value?.settings?.let { valueOf(it, field.name) }

    fun onVariantPicked(variant: ISettingsVariant?, fieldName: String?) {
        val response = settingsData.value ?: return
        if (variant == null || fieldName == null) return
        // A copy is changed, so the adapter built on the old response is replaced by a new one.
        val updated = response.copy()
        val settings = updated.settings
        when (fieldName) {
            IStreamListSettings.FIELD_NAME_SORTING ->
                settings.sortType = IStreamListSettings.SortType.getSortType(variant.value)
            IStreamListSettings.FIELD_NAME_GENDER -> settings.gender = variant.value
            IStreamListSettings.FIELD_NAME_RANGE_AGE ->
                settings.ageRange = variant.value.toIntOrNull() ?: return
            else -> return
        }
        settingsData.value = updated
        streamController.saveStreamListSettings(settings, object : Callbacks.ApiCallback {
            override fun onSuccess(response: String?) {}

            override fun onError(errorInfo: ProcessErrorInfo?) {
                logMessage("Stream list settings not saved")
                if (settingsData.value === updated) settingsData.value = response
            }
        })
    }

    companion object {
        private const val KEY_SETTINGS = "stream_list_settings"

        /** The value of the field named [fieldName] in [settings]; null for an unknown field. */
        fun valueOf(settings: IStreamListSettings, fieldName: String?): String? = when (fieldName) {
            IStreamListSettings.FIELD_NAME_SORTING -> settings.sortType?.type
            IStreamListSettings.FIELD_NAME_GENDER -> settings.gender
            IStreamListSettings.FIELD_NAME_RANGE_AGE -> settings.ageRange.toString()
            else -> null
        }
    }
}
