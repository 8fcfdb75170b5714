package unnamed

/**
 * The main photo shown at the top of a profile: its url, the face centre (percent, when known)
 * and the owner's gender code, which picks the placeholder.
 */
interface ProfileMainPhotoInfo {
    fun getUrl(): String?

    fun getFaceX(): Int?

    fun getFaceY(): Int?

    fun getGenderValue(): String?
}
