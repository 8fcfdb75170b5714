/*
 * Creates a NamedParameterSpec that carries the given name string.
 */
package unnamed;

import java.security.spec.NamedParameterSpec;

public final class NamedParameterSpecFactory {
    public static NamedParameterSpec create(String str) {
        return new NamedParameterSpec(str);
    }
}
