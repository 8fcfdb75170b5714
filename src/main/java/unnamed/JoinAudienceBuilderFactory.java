/*
 * Returns a new JoinCustomAudienceRequest builder on each call, with nothing preset.
 */
package unnamed;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class JoinAudienceBuilderFactory {
    public static JoinCustomAudienceRequest.Builder create() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
