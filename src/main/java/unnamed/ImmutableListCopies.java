/*
 * Copies a collection, in its iteration order, into a new list behind an unmodifiable view, so
 * later changes to the source do not show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ImmutableListCopies {
    public static List copyUnmodifiable(Collection collection) {
        ArrayList copy = new ArrayList(collection.size());
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Any null element throws NullPointerException and the partial copy is dropped.
            Objects.requireNonNull(next);
            copy.add(next);
        }
        return Collections.unmodifiableList(copy);
    }
}
