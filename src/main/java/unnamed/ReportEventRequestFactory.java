/*
 * Creates a ReportEventRequest builder from an ad selection id, an event key, event data and an
 * int of reporting destinations.
 */
package unnamed;

import android.adservices.adselection.ReportEventRequest;

public final class ReportEventRequestFactory {
    public static ReportEventRequest.Builder create(long adSelectionId, String eventKey, String eventData, int reportingDestinations) {
        return new ReportEventRequest.Builder(adSelectionId, eventKey, eventData, reportingDestinations);
    }
}
