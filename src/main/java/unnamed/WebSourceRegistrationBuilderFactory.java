/*
 * Creates a WebSourceRegistrationRequest builder from a list of web source params and a top-origin
 * Uri, passing both straight through.
 */
package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class WebSourceRegistrationBuilderFactory {
    public static WebSourceRegistrationRequest.Builder create(List webSourceParams, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(webSourceParams, topOriginUri);
    }
}
