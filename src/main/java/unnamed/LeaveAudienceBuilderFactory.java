/*
 * Returns a new LeaveCustomAudienceRequest builder on each call, with nothing preset.
 */
package unnamed;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class LeaveAudienceBuilderFactory {
    public static LeaveCustomAudienceRequest.Builder create() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
