/*
 * Wraps a ProfileQuery.FaceCenter response as an IFace. The huge and extra-huge face points become
 * CoordinateAdapter instances, each built lazily on first read and null when the source point is
 * absent.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.model.api.ICoordinate
import ru.lorrevio.client.model.api.IFace

class ProfileFaceCoordinatesAdapter(faceCoordinates: ProfileQuery.FaceCenter) : IFace {

    /**
     * Both square variants are always null here, whatever the query returned.
     */
    override val squareFaceCoords: ICoordinate? = null
    override val squareLargeFaceCoords: ICoordinate? = null

    override val hugeFaceCoords: ICoordinate? by lazy {
        faceCoordinates.hugeFaceCoords()?.let { CoordinateAdapter(it.x(), it.y()) }
    }

    override val xHugeFaceCoords: ICoordinate? by lazy {
        faceCoordinates.xHugeFaceCoords()?.let { CoordinateAdapter(it.x(), it.y()) }
    }
}
