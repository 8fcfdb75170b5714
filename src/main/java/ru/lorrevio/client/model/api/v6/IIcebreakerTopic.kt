package ru.lorrevio.client.model.api.v6

/**
 * Same suggestion at three lengths; any length may be absent.
 */
interface IIcebreakerTopic {

    /**
     * Text Medium length text
     */
    val medium: String?

    /**
     * Text Short length text
     */
    val short: String?

    /**
     * Text Large length text
     */
    val large: String?

}
