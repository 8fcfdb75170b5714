/*
 * Returns a new InspectionCompanion.UninitializedPropertyMapException on each call; it is
 * returned, not thrown.
 */
package unnamed;

import android.view.inspector.InspectionCompanion;

public final class UninitializedPropertyExceptionFactory {
    public static InspectionCompanion.UninitializedPropertyMapException create() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
