/*
 * Keeps the A/B test identifiers as shared string constants, so code refers to one constant per
 * test instead of repeating literal keys.
 */
package ru.lorrevio.client.model.ab_tests

class AbTestId {
    companion object {
        const val NONE = "None"

        const val GEO_REQUESTING = "bestOptionForRequestingLocation"
        const val ADVERTISE_HIDE = "hideAdvBlocks"
        const val HITS_HIDDEN_DATA = "hitsHiddenData"
        const val NO_HEIGHT_WEIGHT_ONBOARDING = "RemoveHeightAndAgeFromOnboarding"
    }
}
