/*
 * Builds the choice list for a location filter screen from the location id passed in its
 * arguments. readArguments starts two loads at the same time: location suggestions for that id and
 * the account's own location. It also separately loads the account's VIP flag. The suggestions
 * become VariantItems, with a "near me" entry added in front and an "other" entry added at the
 * end, and are published through variants. The stored account location is what isVariantAvailable
 * compares against. The onDenied, onFailed and onSucceed callbacks turn permission outcomes into
 * Status events on resultEvents.
 */
package ru.lorrevio.client.v3.mvp.settings.model

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import com.mamba.lite.R
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.ILocation
import ru.lorrevio.client.model.api.INamedLocation
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v2.formbuilder.model.IVariant
import ru.lorrevio.client.v2.formbuilder.model.v6.Variant
import ru.lorrevio.client.v2.view.search.settings.SearchFiltersEnum
import ru.lorrevio.client.v3.domain.controller.GeoLocationController
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.Logger
import unnamed.StateFlowBool
import androidx.lifecycle.viewModelScope
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import unnamed.BundleEnumDelegate
import unnamed.BundleStringDelegate
import unnamed.BundleBoolean

class GeoSelectViewModel(
        private val geoLocationController: GeoLocationController,
        private val accountRepository: AccountRepository,
        private val resources: Resources) : BaseViewModel(), GeoSelectContract {

    companion object {
        // Country and region ids that count as matching each other in isVariantAvailable
        private val COUNTRY_CODES = listOf("3159", "9908")
        private val REGION_CODES = listOf("10002", "10535", "10111", "10259")
    }

    /**
     * Account location, filled in only after the load in getLocationSuggestions finishes; until
     * then isVariantAvailable returns false for every variant.
     */
    private var location: ILocation? = null
    /**
     * Location value from the arguments, kept so that publishVariants can mark the matching
     * suggestion as selected.
     */
    private var currentLocation: String? = null
    private val loadingState = EventLiveData<LoadingState>()
    private val variants: StateFlowBool<List<VariantItem>> = StateFlowBool()
    private val selectedVariant: EventLiveData<IVariant> = EventLiveData()
    private val hasVip: EventLiveData<Boolean> = EventLiveData()
    private val resultEvents: StateFlowBool<Status<VariantItem>> = StateFlowBool()
    override var eventSource: CoubstatEventSource = CoubstatEventSource.SEARCH_FILTERS

    /**
     * With a null bundle or no currentLocation, no suggestions or account location are loaded, but
     * the VIP flag is still refreshed and eventSource keeps its default.
     */
    override fun readArguments(arguments: Bundle?) {
        with(ArgsHolder) {
            currentLocation = arguments?.currentLocation
            val isNear = arguments?.isNear ?: false
            getLocationSuggestions(currentLocation, isNear)
            refreshVipInfo()
            eventSource = arguments?.eventSource ?: eventSource
        }
    }

    override fun observeVariants(): StateFlowBool<List<VariantItem>> = variants

    override fun observeResultEvents(): StateFlowBool<Status<VariantItem>> = resultEvents

    override fun getHasVip(): EventLiveData<Boolean> = hasVip

    /**
     * Returns null until publishVariants has set a list, and also when no item is flagged.
     */
    override fun findSelectedVariant(): VariantItem? {
        return observeVariants().getValue()?.find { it.selected }
    }

    /**
     * Only converts the item to a formbuilder Variant and dispatches it; the selected flags in the
     * published list stay as they are.
     */
    override fun selectVariant(variant: VariantItem) {
        observeSelectedVariant().dispatch(Variant().apply {
            name = variant.name
            key = variant.value
            isSelected = variant.selected
        })
    }

    override fun observeSelectedVariant(): EventLiveData<IVariant> = selectedVariant

    /**
     * Both requests are started with async before either is awaited, so they run concurrently. If
     * the suggestions fail, no list is published, but the account location is still stored.
     */
    private fun getLocationSuggestions(currentLocation: String?, isNear: Boolean) {
        currentLocation?.let {
            viewModelScope.launch {
                val geoInfo = async {
                    geoLocationController.getLocationSuggestions(currentLocation)
                }
                val locationInfo = async {
                    accountRepository.getLocation()
                }

                val locationResult = geoInfo.await()
                val accountLocationResult = locationInfo.await()

                locationResult.getDataOrNull()?.let {
                    publishVariants(it, isNear)
                }

                this@GeoSelectViewModel.location = accountLocationResult.getDataOrNull()
            }
        }
    }

    /**
     * Example: suggestions with values "1" and "2", currentLocation "2" and isNear false give
     * [near me (not selected), "1", "2" (selected), other]. With isNear true, only "near me" is
     * selected.
     */
    private fun publishVariants(locations: List<INamedLocation>, isNear: Boolean) {
        val variants = mapLocations(locations).toMutableList()

        if (!isNear) {
            // Only the first suggestion whose value equals currentLocation is flagged.
            variants.firstOrNull { it.value == currentLocation }?.selected = true
        }

        val variantNearAndMe = VariantItem(
                name = resources.getString(R.string.near_me),
                value = SearchFiltersEnum.FILTER_NEAR.value,
                country = "",
                region = "",
                selected = isNear
        )

        val variantOther = VariantItem(
                name = resources.getString(R.string.search_filter_tag_other),
                value = SearchFiltersEnum.FILTER_OTHER.value,
                country = "",
                region = ""
        )

        variants.add(0, variantNearAndMe)
        variants.add(variantOther)

        this@GeoSelectViewModel.observeVariants().setValue(variants)
    }

    private fun mapLocations(locations: List<INamedLocation>): List<VariantItem> {
        return locations
                .map(::toVariant)
    }

    /**
     * A denial posts SUCCESS just like onSucceed, so observers cannot tell the two apart by status
     * alone.
     */
    override fun onDenied(variant: VariantItem) {
        Logger.log(this, "LOCATION", "Go to denied")
        observeResultEvents().postValue(Status(LoadingState.SUCCESS, variant))
    }

    override fun onFailed(variant: VariantItem) {
        Logger.log(this, "LOCATION", "Go to failed")
        observeResultEvents().postValue(Status(LoadingState.ERROR, variant))
    }

    override fun onSucceed(variant: VariantItem) {
        Logger.log(this, "LOCATION", "Go to succeed")
        observeResultEvents().postValue(Status(LoadingState.SUCCESS, variant))
    }


    override fun refreshVipInfo() {
        viewModelScope.launch {
            accountRepository.getAccountVipBalance().getDataOrNull()?.let {
                getHasVip().dispatch(it.vip)
            }
        }
    }

    /**
     * Example: account region "10002" with variant country "3159" matches through the first rule.
     * Account country "9908" with variant region "10535" matches through the second. Otherwise
     * only an equal country string counts.
     */
    override fun isVariantAvailable(variant: VariantItem): Boolean {
        if (location == null) return false
        val region = location!!.region.toString()
        val country = location!!.country.toString()
        if (REGION_CODES.contains(region) && COUNTRY_CODES.contains(variant.country)) return true
        if (COUNTRY_CODES.contains(country) && REGION_CODES.contains(variant.region)) return true
        return country == variant.country
    }

    /**
     * Joins the non-empty parts in metro, city, region, country order, using joinToString's
     * default ", " separator. A missing location id becomes an empty value.
     */
    private fun toVariant(
            variant: INamedLocation,
    ) = VariantItem(
            name = listOf(variant.metroName, variant.cityName, variant.regionName, variant.countryName)
                    .filter { !it.isNullOrEmpty() }
                    .joinToString(),
            value = variant.location ?: "",
            country = variant.country.toString(),
            region = variant.region.toString(),
            selected = false
    )

    /**
     * selected is a var so that publishVariants can flag an item in place after mapping.
     */
    @Parcelize
    data class VariantItem(
            val name: String,
            val value: String,
            val country: String,
            val region: String,
            var selected: Boolean = false
    ) : Parcelable

    /**
     * Bundle extension properties that readArguments uses to read the screen's arguments.
     */
    object ArgsHolder {
        var Bundle.eventSource: CoubstatEventSource? by BundleEnumDelegate(null, null)
        var Bundle.currentLocation: String? by BundleStringDelegate(null, null)
        var Bundle.isNear: Boolean by BundleBoolean(null, null, false)
    }
}
