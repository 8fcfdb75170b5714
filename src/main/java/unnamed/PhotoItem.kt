package unnamed

/**
 * A photo the photoline showcase offers for placement: its id and the square picture shown in the
 * photo strip.
 */
data class PhotoItem(
    val id: Long,
    val url: String?
)
