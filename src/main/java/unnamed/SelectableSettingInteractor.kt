package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import ru.lorrevio.client.v3.domain.interactors.settings.ISelectableSettingInteractor
import ru.lorrevio.client.v3.mvp.settings.model.SelectableSettingViewModel.SelectableSettingState
import ru.lorrevio.client.v3.ui.settings.model.SettingSelectableValue

/**
 * One selectable setting for the older settings screen, in LiveData form: it runs the setting's
 * current interactor and reads its state as the screen's state, title, description and choice rows.
 * A value applied by the interactor finishes the screen.
 */
abstract class SelectableSettingInteractor(
    private val interactor: ISelectableSettingInteractor,
    private val context: Context
) {

    private val finished = MutableLiveData(false)

    private val stateData = interactor.state.asLiveData()

    private val state = androidx.lifecycle.MediatorLiveData<SelectableSettingState?>().apply {
        fun update() {
            val current = stateData.value
            value = when {
                finished.value == true -> SelectableSettingState.STATE_FINISH
                current == null || current.isLoading -> SelectableSettingState.STATE_LOADING
                current.isError -> SelectableSettingState.STATE_ERROR
                else -> SelectableSettingState.STATE_IDLE
            }
        }
        addSource(stateData) { update() }
        addSource(finished) { update() }
    }

    fun start() = interactor.load()

    fun selectValue(value: Int, isSelected: Boolean) =
        interactor.selectValue(value, isSelected) { finished.value = true }

    fun getState(): LiveData<SelectableSettingState?> = state

    fun getTitle(): LiveData<String?> = stateData.map { state ->
        state.titleResId.takeIf { it != 0 }?.let { context.getString(it) }
    }

    fun getDescription(): LiveData<String?> = stateData.map { state ->
        state.descResId?.takeIf { it != 0 }?.let { context.getString(it) }
    }

    /** Section headers have no row of their own in the older choice lists. */
    fun getValues(): LiveData<List<SettingItem?>?> = stateData.map { state ->
        state.items
            .filter { it.type != SettingSelectableValue.Type.SectionHeader }
            .map { item ->
                SettingItem(
                    title = item.name,
                    isChecked = item.isSelected,
                    id = item.value,
                    isEnabled = item.isEnabled,
                    disableReason = item.disableReason ?: ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason.UNKNOWN,
                    isRestricted = item.controlByVip
                )
            }
    }

    /** Whether several values can be on at once (a multi-choice setting); single-choice ones finish on a pick. */
    open fun isEnabled(): Boolean = false
}
