/*
 * Returns a new, empty webkit TracingConfig builder on each call.
 */
package unnamed;

import android.webkit.TracingConfig;

public final class TracingConfigBuilderFactory {
    public static TracingConfig.Builder create() {
        return new TracingConfig.Builder();
    }
}
