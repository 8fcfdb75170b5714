/*
 * Creates a TypefaceSpan that renders text with the given Typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanFactory {
    public static TypefaceSpan create(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
