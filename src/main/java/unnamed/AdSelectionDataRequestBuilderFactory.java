/*
 * Returns a new GetAdSelectionDataRequest builder on each call, with nothing preset.
 */
package unnamed;

import android.adservices.adselection.GetAdSelectionDataRequest;

public final class AdSelectionDataRequestBuilderFactory {
    public static GetAdSelectionDataRequest.Builder create() {
        return new GetAdSelectionDataRequest.Builder();
    }
}
