package ru.lorrevio.client.v3.ui.featurephoto

import androidx.fragment.app.Fragment

/**
 * The fragment that [FeatureRatioActivity] shows: its tag and its factory.
 */
object FeatureRatioNavigation {

    fun screen(): String = FeatureRatioFragment.TAG

    fun create(ratio: Double?): Fragment = FeatureRatioFragment.newInstance(ratio)
}
