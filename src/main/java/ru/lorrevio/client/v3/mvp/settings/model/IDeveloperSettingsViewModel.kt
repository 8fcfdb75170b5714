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
    fun toggleFeature(feature: FeatureFlag)
    fun saveSettings()
    fun toggleProperty(property: PROPERTY)
    fun setWwwValue(wwwValue: Int)
    fun setEndpointMode(mode: EndpointMode)
    fun refreshSettings()

    fun featureList(): LiveData<List<FeatureFlag>>
    /**
     * Nullable, so a property may have no observable value.
     */
    fun isPropertyEnabled(property: PROPERTY): LiveData<Boolean>?
    fun advertiseEnabled(): LiveData<Boolean>
    fun wwwValue(): LiveData<Int>
    fun endpointMode(): LiveData<EndpointMode>
    /**
     * The list is mutable, and each wrapper's enabled flag is a var, so entries can be changed in
     * place.
     */
    fun billingTestWrappers(): LiveData<MutableList<BillingTestWrapper>>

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
