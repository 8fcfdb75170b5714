package unnamed

/**
 * One feature flag on the developer settings screen: the flag's 4-hex-digit code as the server
 * lists it, its numeric id, and whether it is switched on locally.
 */
data class FeatureFlag(
    val name: String,
    val id: Int,
    var enabled: Boolean
)
