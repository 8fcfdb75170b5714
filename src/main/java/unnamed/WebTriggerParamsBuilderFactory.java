/*
 * Creates a WebTriggerParams builder for the given registration Uri.
 */
package unnamed;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public final class WebTriggerParamsBuilderFactory {
    public static WebTriggerParams.Builder create(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }
}
