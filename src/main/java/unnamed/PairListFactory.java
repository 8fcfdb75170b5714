package unnamed;

import java.util.List;

public final class PairListFactory {
    /**
     * Returns an unmodifiable two-element list; a null argument throws NullPointerException.
     */
    public static List create(Object obj, Object obj2) {
        return ImmutableListArrays.arrayToList(new Object[]{obj, obj2});
    }
}
