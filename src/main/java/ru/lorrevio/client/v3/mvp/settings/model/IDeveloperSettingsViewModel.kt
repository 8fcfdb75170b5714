package ru.lorrevio.client.v3.mvp.settings.model

import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode
import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import unnamed.FeatureFlag

/**
 * Developer settings screen: feature flags, toggled properties, the www value, the endpoint mode
 * and billing test cases, each exposed as an observable value.
 */
interface IDeveloperSettingsViewModel {
    fun getFeatures()
    fun updateFeature(feature: FeatureFlag)
    fun toggleProperty(property: PROPERTY)
    fun setWwwValue(wwwValue: Int)
    fun setEndpointMode(mode: EndpointMode)
    fun refreshSettings()
    fun resetNoticeTimeouts()

    fun getFeatureList(): LiveData<List<FeatureFlag>>
    /**
     * Nullable, so a property may have no observable value.
     */
    fun isPropertyEnabled(property: PROPERTY): LiveData<Boolean>?
    fun getAdvertiseEnabled(): LiveData<Boolean>
    fun getWwwValue(): LiveData<Int>
    fun getEndpointMode(): LiveData<EndpointMode>
    /**
     * Each wrapper's enabled flag is a var, so entries can be changed in place.
     */
    fun getBillingTestWrappers(): LiveData<List<BillingTestWrapper>>

    /**
     * A billing test case together with its enabled flag
     */
    data class BillingTestWrapper(
        val test: BaseOrderPaymentProvider.TestCase,
        var enabled: Boolean
    )

    /**
     * An enumeration to represent different types of properties
     */
    enum class PROPERTY {
        ADVERTISE,
        X3_FEATURED,
        NONE
    }
}
