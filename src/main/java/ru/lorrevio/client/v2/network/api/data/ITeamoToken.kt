/*
 * Pairs a token string with the anketaId it belongs to.
 */
package ru.lorrevio.client.v2.network.api.data

interface ITeamoToken {
    val token: String
    val anketaId: Long
}
