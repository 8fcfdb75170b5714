/*
 * Backs a developer settings screen by holding observable values for the endpoint, the www number,
 * feature flags, forced ads, the featured promo, billing tests and loading state, and by writing
 * changes through to the repositories and gateway. Feature flags travel as one string of 4-digit
 * hex ids. getFeatures fetches the server's string, builds a flag for every app feature and marks
 * each enabled from the server list or, when present, the locally saved list. updateFeature flips
 * one flag and works on the list the last fetch stored, so it finds nothing until getFeatures has
 * completed.
 */
package ru.lorrevio.client.v3.mvp.settings.model

import javax.inject.Inject
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.network.api.data.IFeatureList
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointChangeInteractor
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.FeatureFlag
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import unnamed.Logger
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.data.promo.IPromotionRepository
import unnamed.StateFlowBool

class DeveloperSettingsViewModel @Inject constructor(
    private val endpointRepository: EndpointRepository,
    private val endpointChangeInteractor: EndpointChangeInteractor,
    private val appSettingsGateway: AppSettingsGateway,
    private val systemSettingsController: SystemSettingsController,
    private val promoRepo: IPromotionRepository,
    private val noticeRepo: UniNoticeRepository
) : BaseViewModel(), IDeveloperSettingsViewModel {

    /**
     * Raw hex string from the last successful fetch; null until then, so isFeatureInDeveloperMode
     * returns true before any fetch completes.
     */
    var savedFeatures: String? = null
    private val endpointModeLive = StateFlowBool<EndpointMode>()
    private val wwwLive = StateFlowBool<Int>()
    private val featureListLive = EventLiveData<List<FeatureFlag>>()
    private val featureOverrideLive = EventLiveData<Boolean>()
    private val testsLive = StateFlowBool<List<IDeveloperSettingsViewModel.BillingTestWrapper>>()
    private val advertiseLive = StateFlowBool<Boolean>()
    private val featuredLive = StateFlowBool<Boolean>()
    val isLoading = StateFlowBool<Boolean>()

    init {
        // Seeded once at creation; later changes made elsewhere in the repositories are not
        // re-read.
        endpointModeLive.value = endpointRepository.currentEndpointMode
        wwwLive.value = endpointRepository.currentWww
        // The forced-ads flag (key FORCED_ADS): setAdsEnabled writes it, isDeveloperModeEnabled reads it.
        advertiseLive.value = appSettingsGateway.isDeveloperModeEnabled
        featuredLive.value = promoRepo.isFeatured
    }

    override fun getEndpointMode(): StateFlowBool<EndpointMode> = endpointModeLive

    override fun getFeatureList(): EventLiveData<List<FeatureFlag>> = featureListLive

    override fun getWwwValue(): StateFlowBool<Int> = wwwLive

    /**
     * Empty until a fetch stores its list; updateFeature replaces it with a new list rather than
     * editing it.
     */
    private var featureList = ArrayList<FeatureFlag>()

    fun isFeatureInDeveloperMode(): Boolean {
        // Encodes the enabled ids as uppercase 4-digit hex in list order, e.g. ids 1 and 26 give
        // "00010001A" without the extra zero, that is "0001001A"; the check is plain string
        // equality, so order and case must match the server string exactly.
        val featureString = featureList.filter { it.enabled }
            .joinToString("") { String.format("%04X", it.id) }
        return savedFeatures != featureString
    }

    override fun getAdvertiseEnabled(): EventLiveData<Boolean> = featureOverrideLive

    fun setTests(tests: List<IDeveloperSettingsViewModel.BillingTestWrapper>) {
        testsLive.postValue(tests)
    }

    fun setFeatureList(list: ArrayList<FeatureFlag>) {
        featureList = list
    }

    override fun setWwwValue(wwwValue: Int) {
        // Negative input is clamped, e.g. -3 becomes 0, before both the holder and the interactor
        // see it.
        val correctWww = if (wwwValue < 0) 0 else wwwValue
        getWwwValue().setValue(correctWww)
        endpointChangeInteractor.changeWww(correctWww)
    }

    override fun setEndpointMode(mode: EndpointMode) {
        getEndpointMode().setValue(mode)
        endpointChangeInteractor.changeEndpointMode(mode)
    }

    override fun updateFeature(feature: FeatureFlag) {
        // Matched by name; with no match nothing is posted, but the check below still runs.
        featureList.find { it.name == feature.name }?.also {
            val replaceFeature = it.copy(enabled = !it.enabled)
            // indexOf finds the first element equal to the match, which is then replaced by the
            // flipped copy in a new list.
            featureList = ArrayList(featureList.replaceAt(
                index = featureList.indexOf(it),
                elem = replaceFeature
            ))
            getFeatureList().post(featureList)
        }

        // If the enabled set now differs from the server string, it is saved as the local list and
        // the override flag goes false; otherwise the local list is cleared and a refetch rebuilds
        // everything from the server.
        if (isFeatureInDeveloperMode()) {
            getAdvertiseEnabled().post(false)
            val featureString = featureList.filter { it.enabled }.joinToString("") { String.format("%04X", it.id) }
            appSettingsGateway.setFeaturesRaw(featureString)
        } else {
            refreshSettings()
        }
    }

    override fun getBillingTestWrappers(): LiveData<List<IDeveloperSettingsViewModel.BillingTestWrapper>> = testsLive

    /**
     * Returns a new list of the same size; an index outside the range yields an unchanged copy.
     */
    fun <T> Iterable<T>.replaceAt(index: Int, elem: T) = mapIndexed { i, existingElement ->
        if (i == index) elem else existingElement
    }

    override fun getFeatures() {
        // Cleared again in both the success and error callbacks.
        isLoading.postValue(true)
        systemSettingsController.fetchFeatures(
            object : Callbacks.CheckFeaturesCallback {
                override fun onFeaturesChecked(features: IFeatureList) {
                    Logger.debug(this, "Feature flags are loaded")
                    isLoading.postValue(false)
                    savedFeatures = features.features
                    val saveFeatures = parseFeatureList(savedFeatures.orEmpty())
                    // Lists every app feature in declaration order, each named by its hex code, so
                    // flags the server does not send still appear.
                    val appFeatureList =
                        parseFeatureList(Feature.values().joinToString("") { String.format("%04X", it.id) })
                    // The locally saved list that setFeaturesRaw writes (key DEVELOPER_FEATURE_LIST).
                    val debugFeatures = parseFeatureList(appSettingsGateway.getDeviceInstallDate())
                    // A non-empty local list overrides the server entirely: with server "0001" and
                    // local "0002", feature 0001 ends disabled and 0002 enabled.
                    appFeatureList.forEach { featureF ->
                        saveFeatures.find { it.name == featureF.name }?.also {
                            featureF.enabled = true
                        }
                        if (debugFeatures.isNotEmpty()) {
                            featureF.enabled = debugFeatures.firstOrNull { it.name == featureF.name } != null
                        }
                    }
                    setFeatureList(appFeatureList)
                    getFeatureList().post(appFeatureList)
                    // True only when no local list is saved.
                    getAdvertiseEnabled().post(debugFeatures.isEmpty())
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    Logger.debug(this, "Feature flags load error")
                    isLoading.postValue(false)
                }
            }, false
        )
    }

    private fun parseFeatureList(featureList: String): ArrayList<FeatureFlag> {
        val result = arrayListOf<FeatureFlag>()
        // Each 4-character chunk becomes a flag named by the chunk with its hex value as id, e.g.
        // "001A" gives id 26; an empty string gives an empty list, a shorter trailing chunk is
        // parsed as it is, and a non-hex chunk throws.
        featureList.chunked(4).forEach { stringF ->
            result.add(FeatureFlag(stringF, stringF.toInt(16), false))
        }
        return result
    }

    override fun refreshSettings() {
        // Clearing first lets the fetch find no local list, so server values apply.
        appSettingsGateway.setFeaturesRaw("")
        getFeatures()
    }

    /**
     * Only ADVERTISE and X3_FEATURED have holders; any other property yields null.
     */
    override fun isPropertyEnabled(property: IDeveloperSettingsViewModel.PROPERTY): LiveData<Boolean>? = when (property) {
        IDeveloperSettingsViewModel.PROPERTY.ADVERTISE -> advertiseLive
        IDeveloperSettingsViewModel.PROPERTY.X3_FEATURED -> featuredLive
        else -> null
    }

    override fun resetNoticeTimeouts() {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch { noticeRepo.clear() }
    }

    override fun toggleProperty(property: IDeveloperSettingsViewModel.PROPERTY) {
        when (property) {
            IDeveloperSettingsViewModel.PROPERTY.ADVERTISE -> {
                // Flips the stored value, not the holder, so the two resynchronise on each toggle.
                val status = !appSettingsGateway.isDeveloperModeEnabled
                Logger.debug(this, "Change forced ad to $status")
                appSettingsGateway.setAdsEnabled(status)
                advertiseLive.setValue(status)
            }
            IDeveloperSettingsViewModel.PROPERTY.X3_FEATURED -> {
                // Id 0 clears the featured state; otherwise a fixed profile id is set to turn it
                // on.
                if (promoRepo.isFeatured) {
                    promoRepo.setFeaturedId(0L)
                    featuredLive.setValue(false)
                } else {
                    val testProfileWithFeature = 173_673L
                    promoRepo.setFeaturedId(testProfileWithFeature)
                    featuredLive.setValue(true)
                }
            }
            else -> Logger.error(this, "Unknown property")
        }
    }
}
