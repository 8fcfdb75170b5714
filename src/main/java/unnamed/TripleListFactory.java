/*
 * Builds an unmodifiable three-element list through ImmutableListArrays; a null element throws.
 */
package unnamed;

import java.util.List;

public final class TripleListFactory {
    public static List create(Object first, Object second, Object third) {
        return ImmutableListArrays.arrayToList(new Object[]{first, second, third});
    }
}
