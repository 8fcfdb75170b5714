// Stand-in for VK's feature toggles (VK's auth kit; no registry serves it, the files name it
// unnamed.FeatureToggles): a feature by its toggle key.
package unnamed

object FeatureToggles {

    interface Feature {
        /** The key VK's toggles know the feature by. */
        fun getKey(): String
    }
}
