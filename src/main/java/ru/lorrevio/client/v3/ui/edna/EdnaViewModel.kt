/*
 * Runs a repository sync on creation and maps the outcome: success moves uiState from Loading to
 * Data, while failure leaves uiState at Loading and sets eventState to InitError.
 */
package ru.lorrevio.client.v3.ui.edna

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class EdnaViewModel @Inject constructor(
    private val repository: EdnaRepository,
): BaseViewModel() {

    private val mutableUiState = MutableStateFlow<EdnaUiState>(EdnaUiState.Loading)

    val uiState: StateFlow<EdnaUiState>
        get() = mutableUiState

    /**
     * Failures go here, apart from uiState; nothing shown resets it to null.
     */
    val eventState = MutableStateFlow<Event?>(null)

    init {
        initEdna()
    }

    fun initEdna() {
        viewModelScope.launch {
            // Re-emits Loading so that a repeated call shows loading again before the result.
            mutableUiState.emit(EdnaUiState.Loading)
            when (repository.syncData()) {
                is Result.Success -> mutableUiState.emit(EdnaUiState.Data)
                is Result.Failure -> eventState.value = Event.InitError
            }
        }
    }
}
