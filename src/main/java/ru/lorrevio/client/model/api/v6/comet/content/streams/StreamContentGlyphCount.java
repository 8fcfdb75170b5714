/*
 * Glyph total update that Gson reads from the total key, reported under TYPE_GLYPH_COUNT.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams;

import ru.lorrevio.client.model.api.IStreamContent;
import ru.lorrevio.client.model.api.IStreamGlyphCount;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

import com.google.gson.annotations.SerializedName;

public class StreamContentGlyphCount extends ChannelContent implements IStreamContent, IStreamGlyphCount {
    /**
     * A long, so totals beyond int range still parse. It defaults to 0 when the key is missing.
     */
    @SerializedName("total")
    private long mTotalCount;

    @Override
    public long getGlyphCount() {
        return mTotalCount;
    }

    @Override
    public int getContentType() {
        return IStreamContent.TYPE_GLYPH_COUNT;
    }
}
