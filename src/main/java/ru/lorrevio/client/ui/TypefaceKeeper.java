/*
 * Loads four font files from the app's assets once and hands out the cached Typeface for a style
 * code. The constructor fills a map keyed by file name. getTypefaceForStyle maps a style constant
 * to a file name, and getTypeface reads the map. A font that fails to load is stored as the
 * platform default, so after construction a lookup for any of the four names does not return null.
 */
package ru.lorrevio.client.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Hashtable;
import java.util.Map;

public class TypefaceKeeper {

    /**
     * This annotation is kept only in source, so it constrains callers at build time and nothing
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Typefaces {
        public static final int LIGHT = 1;
        public static final int MEDIUM = 3;
        public static final int BOLD = 4;
    }

    private static final String LIGHT_FONT = "Roboto-Light.ttf";
    private static final String REGULAR_FONT = "Roboto-Regular.ttf";
    private static final String MEDIUM_FONT = "Roboto-Medium.ttf";
    private static final String BOLD_FONT = "Roboto-Bold.ttf";

    /**
     * The map is keyed by asset file name. A name that was never loaded returns null from
     * getTypeface.
     */
    public final Map<String, Typeface> typefaceCache = new Hashtable<>();

    public TypefaceKeeper(Context ctx) {
        loadTypeface(ctx, LIGHT_FONT);
        loadTypeface(ctx, REGULAR_FONT);
        loadTypeface(ctx, MEDIUM_FONT);
        loadTypeface(ctx, BOLD_FONT);
    }

    public Typeface getTypefaceForStyle(@Typefaces int textStyle) {
        final Typeface typeface;
        switch (textStyle) {
            case Typefaces.LIGHT:
                typeface = getTypeface(LIGHT_FONT);
                break;

            case Typefaces.BOLD:
                typeface = getTypeface(BOLD_FONT);
                break;

            case Typefaces.MEDIUM:
                typeface = getTypeface(MEDIUM_FONT);
                break;

            // Any code other than 1, 3 or 4, such as 0 or 2, gets the regular font.
            default:
                typeface = getTypeface(REGULAR_FONT);
                break;
        }
        return typeface;
    }

    public final Typeface getTypeface(String typefaceName) {
        return typefaceCache.get(typefaceName);
    }

    public final void loadTypeface(Context context, String typefaceName) {
        // A name already present is skipped, so repeated loads keep the first Typeface stored,
        // even a fallback.
        if (!typefaceCache.containsKey(typefaceName)) {
            Typeface typeface;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
            } catch (Exception ignored) {
                // Any failure reading the asset stores Typeface.DEFAULT in place of the font, so
                // text can still be drawn.
                typeface = Typeface.DEFAULT;
            }
            typefaceCache.put(typefaceName, typeface);
        }
    }
}
