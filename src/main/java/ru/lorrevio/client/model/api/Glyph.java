/*
 * Reaction kinds, each serialized by Gson and printed by toString as the same lower-case name.
 * getRandomGlyph picks one of the six constants with equal chance.
 */
package ru.lorrevio.client.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.Random;

public enum Glyph {
    @SerializedName("fire")
    FIRE("fire"),
    @SerializedName("heart")
    HEART("heart"),
    @SerializedName("kiss")
    KISS("kiss"),
    @SerializedName("smile")
    SMILE("smile"),
    @SerializedName("star")
    STAR("star"),
    @SerializedName("surprise")
    SURPRISE("surprise");

    private final String mGlyph;

    private Glyph(String glyph) {
        mGlyph = glyph;
    }

    /**
     * Вернуть случайную реакцию
     */
    public static Glyph getRandomGlyph() {
        Random r = new Random();
        // nextInt bounds the index to 0 through length minus one, so any constant can be returned.
        return values()[r.nextInt(values().length)];
    }

    @Override
    public String toString() {
        return mGlyph;
    }

}
