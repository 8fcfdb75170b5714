package ru.lorrevio.client.v2.network.api.data

/**
 * Ignore flags for each direction between profiles A and B.
 */
interface IIgnoreRelation {
    fun getAnketaAIgnoresB(): Boolean

    fun getAnketaBIgnoresA(): Boolean
}
