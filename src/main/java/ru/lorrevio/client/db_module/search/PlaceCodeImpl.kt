package ru.lorrevio.client.db_module.search

/**
 * The place code of a search result (see PlaceCode), kept as its integer code in the Search table
 * (column placeCodeplaceCode, embedded with the prefix placeCode).
 */
data class PlaceCodeImpl(
    val placeCode: Int,
)
