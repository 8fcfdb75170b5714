/*
 * Creates a WebTriggerRegistrationRequest builder from a list of trigger params and a destination
 * Uri, passing both straight through.
 */
package unnamed;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class WebTriggerRegistrationBuilderFactory {
    public static WebTriggerRegistrationRequest.Builder create(List triggerParams, Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(triggerParams, destination);
    }
}
