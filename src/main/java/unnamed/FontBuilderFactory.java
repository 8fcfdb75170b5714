/*
 * Creates a Font builder that starts from an existing Font.
 */
package unnamed;

import android.graphics.fonts.Font;

public final class FontBuilderFactory {
    public static Font.Builder create(Font font) {
        return new Font.Builder(font);
    }
}
