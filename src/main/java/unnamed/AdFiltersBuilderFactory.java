/*
 * Returns a new, empty AdFilters builder on each call.
 */
package unnamed;

import android.adservices.common.AdFilters;

public final class AdFiltersBuilderFactory {
    public static AdFilters.Builder create() {
        return new AdFilters.Builder();
    }
}
