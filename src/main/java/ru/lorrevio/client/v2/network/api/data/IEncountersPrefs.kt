/*
 * Read-only encounter search filters: place, gender and age, plus optional height bounds.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.IAgeRange
import ru.lorrevio.client.model.api.ILocation
import ru.lorrevio.client.model.api.ILocationName

interface IEncountersPrefs {
    val location: ILocation
    val locationName: ILocationName
    val gender: String
    val isNearMe: Boolean
    val ageRange: IAgeRange

    /**
     * Heights reuse the age range type.
     */
    val heightRange: IAgeRange?
}
