/*
 * Creates an Android Binder constructed with the given string.
 */
package unnamed;

import android.os.Binder;

public final class BinderFactory {
    public static Binder create(String str) {
        return new Binder(str);
    }
}
