/*
 * Creates a ContentInfo builder from clip data and an int source value.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoBuilderFactory {
    public static ContentInfo.Builder create(ClipData data, int source) {
        return new ContentInfo.Builder(data, source);
    }
}
