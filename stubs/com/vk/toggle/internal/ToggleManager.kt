// Stand-in for VK's ToggleManager (the feature toggles VK's servers hand VK's auth kit; no registry
// serves it). VK's servers are not rebuilt: no toggle comes, so every feature is off.
package com.vk.toggle.internal

import unnamed.FeatureToggles

class ToggleManager {

    private val enabledKeys = HashSet<String>()

    /** Whether the toggle of [feature] came on. */
    fun isFeatureEnabled(feature: FeatureToggles.Feature): Boolean = feature.getKey() in enabledKeys
}
