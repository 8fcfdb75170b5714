/*
 * Copies an array into a new list behind an unmodifiable view, keeping order; later changes to the
 * array leave the list unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListArrays {
    public static List arrayToList(Object[] objArr) {
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object obj : objArr) {
            // A null element throws NullPointerException and no list is returned.
            Objects.requireNonNull(obj);
            arrayList.add(obj);
        }
        return Collections.unmodifiableList(arrayList);
    }
}
