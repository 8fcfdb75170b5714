/*
 * Read-only integer X/Y point; IFace exposes several, each nullable.
 */
package ru.lorrevio.client.model.api

interface ICoordinate {
    fun getX(): Int
    fun getY(): Int
}
