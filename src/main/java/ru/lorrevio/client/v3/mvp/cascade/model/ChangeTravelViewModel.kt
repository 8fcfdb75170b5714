/*
 * Loads the user's visited countries once on creation and lets each country's visibility be
 * toggled. The loaded entries are kept in countryList and published through countries. A toggle
 * replaces the matching entry with a flipped copy and sends the full enabled and disabled id lists
 * to the controller. It then republishes the list, whether the update succeeded or failed.
 */
package ru.lorrevio.client.v3.mvp.cascade.model

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.graphql.account.Country
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.v3.domain.controller.AccountQlController

import unnamed.ResultCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.utils.Result
import unnamed.StateFlowBool
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import ru.lorrevio.client.v2.utils.logDebug
import androidx.lifecycle.viewModelScope

class ChangeTravelViewModel(private val accountQlController: AccountQlController) : ViewModel() {

    val visitedCountries = StateFlowBool<IVisitedCountries>()
    val countries = StateFlowBool<List<Country>>()
    val loadingState = StateFlowBool<LoadingState>()

    /**
     * Working list shared by loading and toggling; countries holds this same list after each load
     * or toggle.
     */
    var countryList: ArrayList<Country> = ArrayList()
    init {
        loadingState.value = LoadingState.LOADING
        loadTravels()
    }

    fun updateCountryVisibility(country: Country) {
        viewModelScope.launch {
            val updatedCountry = Country(
                id = country.id,
                isoCode = country.isoCode,
                name = country.name,
                date = country.date,
                visible = !country.visible
            )

            // indexOf matches by equality, and replaceAt leaves every element in place for index
            // -1, so a country not in the list changes nothing locally.
            countryList = ArrayList(countryList.replaceAt(countryList.indexOf(country), updatedCountry))

            // Both id lists are built from the whole list, so each request carries the state of
            // every country, not just the toggled one.
            val idOfEnabledCountries = countryList.filter { it.visible }.map { it.id }
            val idOfDisabledCountries = countryList.filter { !it.visible }.map { it.id }

            val updateResult = accountQlController.updateCountriesVisibility(
                enabledCountryIds = idOfEnabledCountries,
                disabledCountryIds = idOfDisabledCountries
            )

            // A failure is only logged; the flipped entry stays in countryList and is still
            // published below.
            when (updateResult) {
                is Result.Success -> logDebug("Travels successfully updated.")
                is Result.Failure -> logDebug("Failed to update travels.")
            }

            countries.value = countryList
        }
    }

    /**
     * Returns a copy of the elements with the one at [index] replaced by [elem].
     */
    fun <E> Iterable<E>.replaceAt(index: Int, elem: E): List<E> =
        mapIndexed { i, item -> if (i == index) elem else item }

    private fun loadTravels() {
        logDebug("Load travels.")
        accountQlController.loadVisitedCountries(object : ResultCallback<IVisitedCountries> {
            override fun onSuccess(data: IVisitedCountries) {
                loadingState.value = LoadingState.SUCCESS
                logDebug("Travels successfully loaded.")
                visitedCountries.value = data
                // addAll appends to whatever countryList already holds.
                countryList.addAll(data.countries)
                countries.value = countryList
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                loadingState.value = LoadingState.ERROR
                logDebug("Failed to load travels.")
            }
        })
    }
}
