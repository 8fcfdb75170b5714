/*
 * Casts an object to OnBackInvokedCallback; other types throw ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackCast {
    public static OnBackInvokedCallback cast(Object obj) {
        return (OnBackInvokedCallback) obj;
    }
}
