/*
 * Adapts a photo fragment's face-center data to IFace, turning each present coordinate pair into a
 * CoordinateAdapter. The square, square-large and extra-huge points are built lazily on first read
 * and then cached, and a pair missing from the fragment yields null.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.fragment.PhotoFragment
import ru.lorrevio.client.model.api.ICoordinate
import ru.lorrevio.client.model.api.IFace

class FaceCoordinatesAdapter(faceCoordinatesFragment: PhotoFragment.FaceCenter): IFace {
    /**
     * Nothing in this class assigns it, so it always reads null.
     */
    override var hugeFaceCoords: ICoordinate? = null
        private set

    override val squareFaceCoords: ICoordinate? by lazy {
        faceCoordinatesFragment.square?.run {
            return@lazy CoordinateAdapter(x = x, y = y)
        }
        return@lazy null
    }

    override val squareLargeFaceCoords: ICoordinate? by lazy {
        faceCoordinatesFragment.squareLarge?.run {
            return@lazy CoordinateAdapter(x = x, y = y)
        }
        return@lazy null
    }

    override val xHugeFaceCoords: ICoordinate? by lazy {
        faceCoordinatesFragment.xHuge?.run {
            return@lazy CoordinateAdapter(x = x, y = y)
        }
        return@lazy null
    }

}
