/*
 * Provides a Bundle extension property delegate that stores an
 * IAdvancedPaymentResultViewModel.Issue as a Parcelable under a key fixed when the property is
 * declared, and returns a given default when the key is missing.
 */
package ru.lorrevio.client.v3.ui.sales

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.java
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel

class IssueBundleDelegate(
    private val explicitName: String?,
    private val ownerName: String?,
    private val defaultValue: IAdvancedPaymentResultViewModel.Issue
) : PropertyDelegate<Bundle, IAdvancedPaymentResultViewModel.Issue> {

    /**
     * Set in provideDelegate, which Kotlin calls once for each delegated property before any get
     * or set.
     */
    private lateinit var name: String

    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): PropertyDelegate<Bundle, IAdvancedPaymentResultViewModel.Issue> {
        // The first available key wins: explicitName, then ownerName::property, then the owner
        // class's canonical name::property when the property reference exposes a KClass owner, and
        // last the bare property name.
        name = explicitName ?: ownerName?.let { "$it::${property.name}" }
        ?: (property as? CallableReference)?.owner?.let { ownerClass ->
            ((ownerClass as? KClass<*>)?.java?.canonicalName)?.let { "$it::${property.name}" }
        }
        ?: property.name
        return this
    }

    /**
     * A missing key yields defaultValue.
     */
    override operator fun getValue(thisRef: Bundle, property: KProperty<*>): IAdvancedPaymentResultViewModel.Issue =
        BundleCompat
            .getParcelable(
                thisRef,
                name,
                IAdvancedPaymentResultViewModel.Issue::class.java
            ) ?: defaultValue

    override operator fun setValue(
        thisRef: Bundle,
        property: KProperty<*>,
        value: IAdvancedPaymentResultViewModel.Issue
    ) = thisRef.putParcelable(name, value)
}
