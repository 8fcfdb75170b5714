package ru.lorrevio.client.v3.mvp.settings.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.lorrevio.client.repository_module.geo.GeoRepositoryImpl
import ru.lorrevio.client.v2.network.api.data.ILocationAutocomplete
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel.VariantItem
import unnamed.GeoSelectViewModelContract

/**
 * The place search of the geo choice: each new text replaces the search running before it, and
 * the places found come as variants, the one passed in the arguments marked as selected.
 */
class AutoCompleteGeoSelectViewModel @Inject constructor(
    private val geoRepository: GeoRepositoryImpl
) : BaseViewModel(), GeoSelectViewModelContract {

    companion object {
        private const val SEARCH_LIMIT = 10
    }

    object VariantArgs {
        private const val KEY_VARIANT = "AutoCompleteGeoSelectViewModel.VARIANT"

        fun put(bundle: Bundle, variant: VariantItem?) = bundle.putParcelable(KEY_VARIANT, variant)

        @Suppress("DEPRECATION")
        fun get(bundle: Bundle?): VariantItem? = bundle?.getParcelable(KEY_VARIANT)
    }

    private var variant: VariantItem? = null
    private val results = MutableLiveData<List<VariantItem>>()
    private var searchJob: Job? = null

    override fun initWith(arguments: Bundle?) {
        variant = VariantArgs.get(arguments)
    }

    override fun search(text: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val response = geoRepository.searchLocations(text, SEARCH_LIMIT).getDataOrNull() ?: return@launch
            results.value = response.items.orEmpty().map(::toVariant)
        }
    }

    override fun autoCompleteResults(): LiveData<List<VariantItem>> = results

    /** One place is picked and returned at once, so no selection marks are kept. */
    override fun isMultiSelect(): Boolean = false

    private fun toVariant(location: ILocationAutocomplete) = VariantItem(
        name = location.getFullName(),
        value = location.locationValue,
        country = location.country?.toString().orEmpty(),
        region = location.region?.toString().orEmpty(),
        selected = location.locationValue == variant?.value
    )
}
