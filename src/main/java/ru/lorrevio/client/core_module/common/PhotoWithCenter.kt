package ru.lorrevio.client.core_module.common

/**
 * Holds data per photo
 */
interface PhotoWithCenter {
    /**
     * Photo identifier
     */
    val photoId: Long

    /**
     * A path to the photo
     */
    val photoUrl: String

    /**
     * The location of a face in X coordinates on the photo in percentage
     */
    val faceXPercent: Int?

    /**
     * The location of a face in Y coordinates on the photo in percentage
     */
    val faceYPercent: Int?
}
