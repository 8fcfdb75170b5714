/*
 * Sets out the contract between the geo screens and their view model: start a restriction check,
 * observe the resulting decor, record a dismissal and open the resolution screen.
 */
package ru.lorrevio.client.ui.geo

import android.content.Context
import androidx.lifecycle.LiveData
import ru.lorrevio.client.data.geo.GeoBlock
import ru.lorrevio.client.navigation.NavigationStartPoint

interface IGeoViewModel {

    fun goToResolve(shouldRationalate: Boolean, source: Source, startPoint: NavigationStartPoint)

    fun onGeoBlockDismissed()

    fun checkRestrictions(context: Context)

    fun getRequestingDecor(): LiveData<RequestingDecor>

    enum class RequestingDecor {
        NONE,
        BLOCKING,
        ANNOYING,
        GENTLE;

        // BLOCKING and ANNOYING both hide content and request location, while GENTLE, like NONE,
        // yields no block, so GENTLE differs from NONE only as a decor.
        fun getGeoBlock(): GeoBlock = when (this) {
            NONE -> GeoBlock.NONE
            BLOCKING, ANNOYING -> GeoBlock.HIDE_AND_REQUEST
            GENTLE -> GeoBlock.NONE
        }
    }

    /**
     * Marks where a resolve request came from; GeoViewModel maps each value to a
     * CoubstatEventSource.
     */
    enum class Source(private val id: String) {
        SEARCH("Search"),
        ENCOUNTERS("Encounters"),
        FEED("Feed"),
        PROFILE("Profile")
    }
}
