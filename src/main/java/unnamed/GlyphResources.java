/*
 * Maps each stream glyph to its drawable through one switch; the class cannot be instantiated.
 */
package unnamed;

import androidx.annotation.DrawableRes;

import ru.lorrevio.client.R;
import ru.lorrevio.client.model.api.Glyph;

/**
 * The picture of each stream glyph (the reactions that float up over a stream).
 */
public final class GlyphResources {

    private GlyphResources() {
    }

    @DrawableRes
    public static int getDrawableResId(Glyph glyph) {
        // SURPRISE shares the default branch, so any glyph not listed gets the surprise picture; a
        // null glyph throws NullPointerException at the switch.
        switch (glyph) {
            case FIRE:
                return R.drawable.glyph_fire;
            case HEART:
                return R.drawable.glyph_heart;
            case KISS:
                return R.drawable.glyph_kiss;
            case SMILE:
                return R.drawable.glyph_smile;
            case STAR:
                return R.drawable.glyph_star;
            case SURPRISE:
            default:
                return R.drawable.glyph_surprise;
        }
    }
}
