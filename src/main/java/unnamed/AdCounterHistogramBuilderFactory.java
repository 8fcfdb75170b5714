/*
 * Creates an UpdateAdCounterHistogramRequest builder from an ad selection id, an ad event type and
 * the calling ad tech identifier, passing each argument straight through.
 */
package unnamed;

import android.adservices.adselection.UpdateAdCounterHistogramRequest;
import android.adservices.common.AdTechIdentifier;

public final class AdCounterHistogramBuilderFactory {
    public static UpdateAdCounterHistogramRequest.Builder create(long adSelectionId, int adEventType, AdTechIdentifier callerAdTech) {
        return new UpdateAdCounterHistogramRequest.Builder(adSelectionId, adEventType, callerAdTech);
    }
}
