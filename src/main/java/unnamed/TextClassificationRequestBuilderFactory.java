/*
 * Creates a TextClassification request builder for the given text and the start and end offsets
 * passed with it.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextClassificationRequestBuilderFactory {
    public static TextClassification.Request.Builder create(CharSequence charSequence, int start, int end) {
        return new TextClassification.Request.Builder(charSequence, start, end);
    }
}
