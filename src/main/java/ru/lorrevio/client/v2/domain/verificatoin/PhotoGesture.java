/*
 * Gestures exchanged as JSON through Gson, which reads and writes each constant as the string in
 * its SerializedName annotation rather than as the constant name.
 */
package ru.lorrevio.client.v2.domain.verificatoin;

import com.google.gson.annotations.SerializedName;

public enum  PhotoGesture {

    @SerializedName("thumps_up")
    THUMPS_UP,

    @SerializedName("horns")
    HORNS,

    @SerializedName("index_finder_near_face")
    INDEX_FINDER_NEAR_FACE,

    @SerializedName("five_fingers")
    FIVE_FINGERS,

    @SerializedName("v")
    V,

    @SerializedName("little_finger_near_face")
    LITTLE_FINGER_NEAR_FACE,

    @SerializedName("fuck")
    FUCK,

    @SerializedName("ear")
    EAR,

    @SerializedName("fist")
    FIST,

    @SerializedName("ok")
    OK;

    /**
     * Returns a fresh array of all ten constants in declaration order, so callers may change it
     * without affecting later calls.
     */
    public static PhotoGesture[] getAll(){
        return new PhotoGesture[]{
                THUMPS_UP,
                HORNS,
                INDEX_FINDER_NEAR_FACE,
                FIVE_FINGERS,
                V,
                LITTLE_FINGER_NEAR_FACE,
                FUCK,
                EAR,
                FIST,
                OK
        };
    }
}
