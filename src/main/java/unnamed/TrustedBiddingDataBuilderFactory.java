/*
 * Returns a new TrustedBiddingData builder on each call, with nothing preset.
 */
package unnamed;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingDataBuilderFactory {
    public static TrustedBiddingData.Builder create() {
        return new TrustedBiddingData.Builder();
    }
}
