/*
 * Creates an UpdateSignalsRequest builder for the given Uri, passing it straight through.
 */
package unnamed;

import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

public final class UpdateSignalsBuilderFactory {
    public static UpdateSignalsRequest.Builder create(Uri uri) {
        return new UpdateSignalsRequest.Builder(uri);
    }
}
