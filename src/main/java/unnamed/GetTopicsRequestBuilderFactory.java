/*
 * Returns a new, empty GetTopicsRequest builder on each call.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;

public final class GetTopicsRequestBuilderFactory {
    public static GetTopicsRequest.Builder create() {
        return new GetTopicsRequest.Builder();
    }
}
