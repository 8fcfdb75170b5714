/*
 * Returns a new AccessibilityNodeInfo.CollectionItemInfo builder on each call, with nothing
 * preset.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoBuilderFactory {
    public static AccessibilityNodeInfo.CollectionItemInfo.Builder create() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }
}
