/*
 * Models a chosen location, either a nearby search or a named place, and converts it to and from a
 * fragment argument Bundle.
 */
package ru.lorrevio.client.v3.ui.geo

import android.os.Bundle

import ru.lorrevio.client.android.CommonFragmentBundle

sealed class LocationItem(open val value: String) {

    data class Near(
        override val value: String,
    ) : LocationItem(value)

    data class Location(
        val name: String,
        override val value: String
    ) : LocationItem(value)

    companion object {
        /**
         * Both kinds need the stored value. The near flag is checked first, so a Near item needs
         * no name, while a non-near entry without a name yields null.
         */
        fun fromBundle(bundle: Bundle): LocationItem? {
            val isNear = CommonFragmentBundle.getLocationNear(bundle)
            val value = CommonFragmentBundle.getLocationValue(bundle) ?: return null
            if (isNear) return Near(value)
            val name = CommonFragmentBundle.getLocationName(bundle) ?: return null
            return Location(name, value)
        }

        /**
         * A Location writes only its name and value with no near flag, while a Near writes the
         * flag as true plus its value.
         */
        fun toBundle(item: LocationItem): Bundle = when (item) {
            is Location -> {
                Bundle().apply {
                    CommonFragmentBundle.setLocationName(this, item.name)
                    CommonFragmentBundle.setLocationValue(this, item.value)
                }
            }
            is Near -> {
                Bundle().apply {
                    CommonFragmentBundle.setLocationNear(this, true)
                    CommonFragmentBundle.setLocationValue(this, item.value)
                }
            }
        }
    }
}
