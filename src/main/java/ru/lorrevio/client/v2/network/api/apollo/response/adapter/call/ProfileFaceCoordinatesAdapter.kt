/*
 * Presents an opponent profile's face center as an IFace, lazily wrapping its huge and extra-huge
 * coordinate pairs in CoordinateAdapter and returning null for pairs the query left out.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.call

import ru.lorrevio.client.api.ql.OpponentProfileQuery
import ru.lorrevio.client.model.api.ICoordinate
import ru.lorrevio.client.model.api.IFace

class ProfileFaceCoordinatesAdapter(faceCoordinates: OpponentProfileQuery.FaceCenter): IFace {

    /**
     * No code here assigns the square variants, so both always read null.
     */
    override var squareFaceCoords: ICoordinate? = null
        private set
    override var squareLargeFaceCoords: ICoordinate? = null
        private set

    override val hugeFaceCoords: ICoordinate? by lazy {
        faceCoordinates.huge?.run {
            return@lazy CoordinateAdapter(x = x, y = y)
        }
        return@lazy null
    }

    override val xHugeFaceCoords: ICoordinate? by lazy {
        faceCoordinates.xHuge?.run {
            return@lazy CoordinateAdapter(x = x, y = y)
        }
        return@lazy null
    }

}
