/*
 * Single glyph event read by Gson, exposing one Glyph under content type TYPE_GLYPH.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams;

import ru.lorrevio.client.model.api.Glyph;
import ru.lorrevio.client.model.api.IStreamContent;
import ru.lorrevio.client.model.api.IStreamGlyph;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

import com.google.gson.annotations.SerializedName;

public class StreamContentGlyph extends ChannelContent implements IStreamContent, IStreamGlyph {
    /**
     * Holds the Glyph that Gson builds from the JSON id key. It stays null if the key is absent.
     */
    @SerializedName("id")
    private Glyph mId;

    @Override
    public Glyph getGlyph() {
        return mId;
    }

    @Override
    public int getContentType() {
        return IStreamContent.TYPE_GLYPH;
    }

}
