/*
 * Creates a ReportImpressionRequest for the given ad selection id only.
 */
package unnamed;

import android.adservices.adselection.ReportImpressionRequest;

public final class ReportImpressionRequestFactory {
    public static ReportImpressionRequest create(long adSelectionId) {
        return new ReportImpressionRequest(adSelectionId);
    }
}
