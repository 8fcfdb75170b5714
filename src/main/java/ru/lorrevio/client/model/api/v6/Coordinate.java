package ru.lorrevio.client.model.api.v6;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.lorrevio.client.model.api.ICoordinate;

/**
 * A point on a photo, in pixels, as the API sends it ({"x": .., "y": ..}); used for the face
 * centre of stream covers and photo crops.
 */
public class Coordinate implements ICoordinate, Serializable {

    @SerializedName("x")
    private int mX;

    @SerializedName("y")
    private int mY;

    public Coordinate(int x, int y) {
        mX = x;
        mY = y;
    }

    @Override
    public int getX() {
        return mX;
    }

    @Override
    public int getY() {
        return mY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Coordinate)) return false;
        Coordinate that = (Coordinate) o;
        return mX == that.mX && mY == that.mY;
    }

    @Override
    public int hashCode() {
        return 31 * mX + mY;
    }
}
