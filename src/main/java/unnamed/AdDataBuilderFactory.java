/*
 * Returns a new, empty AdData builder on each call.
 */
package unnamed;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {
    public static AdData.Builder create() {
        return new AdData.Builder();
    }
}
