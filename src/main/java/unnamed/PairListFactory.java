/*
 * Builds an unmodifiable two-element list through ImmutableListArrays; a null element throws.
 */
package unnamed;

import java.util.List;

public final class PairListFactory {
    public static List create(Object first, Object second) {
        return ImmutableListArrays.arrayToList(new Object[]{first, second});
    }
}
