/*
 * Acts as a Kotlin property delegate that keeps a CoubstatFromEvent in a Bundle under a key fixed
 * once in provideDelegate. getValue and setValue both use that key, so provideDelegate must run
 * before either one, or the lateinit name throws. A missing or unreadable entry reads back as
 * defaultValue, so the property never yields null.
 */
package ru.lorrevio.client.v3.ui.gifts

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableBundleDelegate(
        private val customName: String? = null,
        private val namePrefix: String? = null,
        private val defaultValue: CoubstatFromEvent
) : PropertyDelegate<Bundle, CoubstatFromEvent> {

    // Key: explicit name, else "<prefix or owner class>::<property>", else the bare property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableBundleDelegate {
        // With namePrefix "gifts" and property argEventSource, the key is "gifts::argEventSource";
        // a customName replaces the whole key.
        this.name = customName
                ?: namePrefix?.plus("::${property.name}")
                ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName?.plus("::${property.name}")
                        ?: property.name
        return this
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): CoubstatFromEvent {
        // BundleCompat returns null for a missing key or a value of another class, and both cases
        // fall back to defaultValue.
        return BundleCompat.getParcelable(thisRef, name, CoubstatFromEvent::class.java) ?: defaultValue
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: CoubstatFromEvent) {
        // Overwrites any earlier value under the same key.
        thisRef.putParcelable(name, value)
    }

    private lateinit var name: String
}
