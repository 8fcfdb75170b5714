/*
 * Turns the account's travel countries into selectable options and saves which of them are offered
 * or blocked. The country options flow is derived from the repository's account travels. Init
 * checks the travels load state once and sets either a ready UI state or an error event. Saving
 * sets a saving flag in the ready state, sends the checked and unchecked ids to the repository,
 * and reports the outcome through one nullable event flow.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.common.compose.fragment.ListVariantVO

class ChangeTravelViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * The first list holds one option per distinct country id, and the second holds the ids of
     * visible countries; null travels give two empty lists. Example: countries 3 (visible), 3 and
     * 5 (hidden) give options for 3 and 5, and the filter list ["3"].
     */
    val countryChoices: Flow<Pair<List<Variant>, List<String>>> =
        accountRepository.accountTravels.map { travelsDomain ->
            if (travelsDomain == null) return@map emptyList<Variant>() to emptyList()
            val variants = travelsDomain.countries.map { country ->
                Variant(
                    value = country.id.toString(),
                    name = country.name,
                    enabled = true
                )
            }.distinctBy { it.value }
            val filterValues = travelsDomain.countries
                .filter { it.visible }
                .map { it.id.toString() }
                .distinct()

            variants to filterValues
        }
    val uiState = MutableStateFlow<ChangeTravelListFragment.UiState>(
        ChangeTravelListFragment.UiState.Initialization
    )
    sealed class Event {
        data object Success : Event()
        data object Error : Event()
    }

    /**
     * Holds only the latest event and stays null until the first one is set.
     */
    val events: MutableStateFlow<Event?> =MutableStateFlow(null)

    init {
        viewModelScope.launch {
            loadTravels()
        }
    }

    private suspend fun loadTravels() {
        logTrace(this, "Load travels.")
        // LOADING is handled like ERROR, so travels still loading at this check raise Error.
        when (accountRepository.getTravelsLoadingState()) {
            LoadingState.LOADING,
            LoadingState.ERROR -> {
                events.value = Event.Error
            }
            LoadingState.SUCCESS -> {
                uiState.value = ChangeTravelListFragment.UiState.Default(false)
            }
        }
    }

    fun updateCountryVisibility(listTravels: List<ListVariantVO>) {
        (uiState.value as? ChangeTravelListFragment.UiState.Default)?.let {
            uiState.value = it.copy(saving = true)
        }
        viewModelScope.launch {
            val lisOffered = listTravels.filter { item ->
                item.checked
            }.mapNotNull {
                // Items whose value is null or not an integer drop out of both lists.
                it.value?.toIntOrNull()
            }
            val lisBlocked = listTravels.filter { item ->
                !item.checked
            }.mapNotNull {
                it.value?.toIntOrNull()
            }
            // With no ids to send, success is reported without calling the repository.
            if (lisOffered.isEmpty() && lisBlocked.isEmpty()) {
                events.value = Event.Success
                return@launch
            }
            when (accountRepository.updateFieldVisibility(lisOffered, lisBlocked)) {
                is Result.Failure -> {
                    val loadedState =
                        uiState.value as? ChangeTravelListFragment.UiState.Default
                    // Clears the saving flag so the user can try again.
                    loadedState?.let {
                        uiState.value = it.copy(saving = false)
                    }
                    events.value = Event.Error
                }

                else -> {
                    // The returned state is ignored; success is reported whatever it is.
                    accountRepository.getTravelsLoadingState()
                    events.value = Event.Success
                }
            }
        }
    }
}
