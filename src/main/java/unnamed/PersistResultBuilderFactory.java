/*
 * Returns a new PersistAdSelectionResultRequest builder on each call, with nothing preset.
 */
package unnamed;

import android.adservices.adselection.PersistAdSelectionResultRequest;

public final class PersistResultBuilderFactory {
    public static PersistAdSelectionResultRequest.Builder create() {
        return new PersistAdSelectionResultRequest.Builder();
    }
}
