package ru.lorrevio.client.model.api

/**
 * Face coordinates for each photo size. Any size may be absent.
 */
interface IFace {
    fun getSquareFaceCoords(): ICoordinate?
    fun getSquareLargeFaceCoords(): ICoordinate?
    fun getHugeFaceCoords(): ICoordinate?
    fun getXHugeFaceCoords(): ICoordinate?
}
