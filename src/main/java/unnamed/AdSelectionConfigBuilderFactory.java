/*
 * Returns a new AdSelectionConfig builder on each call, with nothing preset.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;

public final class AdSelectionConfigBuilderFactory {
    public static AdSelectionConfig.Builder create() {
        return new AdSelectionConfig.Builder();
    }
}
