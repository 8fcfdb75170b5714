package unnamed

/**
 * A chosen search location: its key ([value]), the readable place name and whether the search is
 * around the device's position instead.
 */
data class LocationData(
    val value: String,
    val locationString: String,
    val nearMe: Boolean
)
