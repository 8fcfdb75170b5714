package ru.lorrevio.client.model.api

/**
 * template intefrace for whays when photo in basic structure
 * */
interface IPhotoHolder {
    /**
     * The photo may be null when there is none.
     */
    val photo : IPhoto?
}
