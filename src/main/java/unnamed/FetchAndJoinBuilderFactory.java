/*
 * Creates a FetchAndJoinCustomAudienceRequest builder for the given fetch Uri, passing it straight
 * through.
 */
package unnamed;

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.net.Uri;

public final class FetchAndJoinBuilderFactory {
    public static FetchAndJoinCustomAudienceRequest.Builder create(Uri uri) {
        return new FetchAndJoinCustomAudienceRequest.Builder(uri);
    }
}
