/*
 * Records ignore status in both directions between anketa A and anketa B.
 */
package ru.lorrevio.client.v2.network.api.data

interface IIgnoreRelation {
    val anketaAIgnoresB: Boolean

    val anketaBIgnoresA: Boolean
}
