/*
 * Creates a ReportImpressionRequest from an ad selection id together with the AdSelectionConfig
 * passed alongside it, using the two-argument constructor.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public final class ReportImpressionRequestWithConfigFactory {
    public static ReportImpressionRequest create(long adSelectionId, AdSelectionConfig selectionConfig) {
        return new ReportImpressionRequest(adSelectionId, selectionConfig);
    }
}
