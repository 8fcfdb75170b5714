/*
 * Four nullable ICoordinate points, one per named face variant; any may be missing.
 */
package ru.lorrevio.client.model.api

interface IFace {
    val squareFaceCoords: ICoordinate?
    val squareLargeFaceCoords: ICoordinate?
    val hugeFaceCoords: ICoordinate?
    val xHugeFaceCoords: ICoordinate?
}
