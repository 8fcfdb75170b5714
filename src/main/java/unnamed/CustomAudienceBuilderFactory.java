/*
 * Returns a new, empty CustomAudience builder on each call.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;

public final class CustomAudienceBuilderFactory {
    public static CustomAudience.Builder create() {
        return new CustomAudience.Builder();
    }
}
