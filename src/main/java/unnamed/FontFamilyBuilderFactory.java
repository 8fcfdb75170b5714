/*
 * Creates a FontFamily builder whose first font is the one given.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontFamilyBuilderFactory {
    public static FontFamily.Builder create(Font font) {
        return new FontFamily.Builder(font);
    }
}
