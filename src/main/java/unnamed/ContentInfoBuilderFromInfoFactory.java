/*
 * Creates a ContentInfo builder that starts from the fields of an existing ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoBuilderFromInfoFactory {
    public static ContentInfo.Builder create(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
