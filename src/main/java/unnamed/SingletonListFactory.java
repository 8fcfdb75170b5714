/*
 * Builds an unmodifiable one-element list; a null element throws NullPointerException.
 */
package unnamed;

import java.util.List;

public final class SingletonListFactory {
    public static List create(Object element) {
        return ImmutableListArrays.arrayToList(new Object[]{element});
    }
}
