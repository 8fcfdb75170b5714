// Stand-in for VK's feature provider (VK's auth kit; no registry serves it, the files name it
// unnamed.FeatureProvider): a set of features by their toggle keys.
package unnamed

interface FeatureProvider {

    /** The toggle keys of the provider's features. */
    fun getKeys(): List<String>

    /** The features' keys. */
    fun getFeatures(): List<String> = getKeys()

    /** Readies the features; the keys need nothing more. */
    fun initialize() = Unit

    /** The keys of the features this provider supports: all of them. */
    fun getSupportedFeatures(): List<String> = getKeys()
}
