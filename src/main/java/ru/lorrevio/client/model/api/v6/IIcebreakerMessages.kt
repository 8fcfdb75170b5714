package ru.lorrevio.client.model.api.v6

/**
 * Suggestions grouped by tone; any group may be absent.
 */
interface IIcebreakerMessages {

    /**
     * Romantic item
     */
    val romantic: IIcebreakerTopic?

    /**
     * Friendly item
     */
    val friendly: IIcebreakerTopic?

    /**
     * Playful item
     */
    val playful: IIcebreakerTopic?

}
