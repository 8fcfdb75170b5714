/*
 * Returns a new, empty measurement DeletionRequest builder on each call.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestBuilderFactory {
    public static DeletionRequest.Builder create() {
        return new DeletionRequest.Builder();
    }
}
